/*
 * Written by the first-page load. A null nextKey makes SheQuFragment.loadMore return at once until
 * the next refresh.
 */
package com.online.video.shenghuo

import android.arch.paging.PageKeyedDataSource

/**
 * Keeps the key after the first page; an empty first page ends the feed.
 */
class SheQuInitialKeyCallback(private val fragment: SheQuFragment) : PageKeyedDataSource.LoadInitialCallback<Int, Any>() {
    override fun onResult(data: List<Any>, previousPageKey: Int?, nextPageKey: Int?) {
        fragment.nextKey = if (data.isEmpty()) null else nextPageKey
    }
}
