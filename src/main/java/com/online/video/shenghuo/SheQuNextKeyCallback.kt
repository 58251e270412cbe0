/*
 * Called after each loadAfter page. Example: 10 rows with key 3 store 3, and zero rows store null
 * whatever key arrives.
 */
package com.online.video.shenghuo

import android.arch.paging.PageKeyedDataSource

/**
 * Keeps the key after a loaded page; an empty page ends the feed.
 */
class SheQuNextKeyCallback(private val fragment: SheQuFragment) : PageKeyedDataSource.LoadCallback<Int, Any>() {
    override fun onResult(data: List<Any>, adjacentPageKey: Int?) {
        fragment.nextKey = if (data.isEmpty()) null else adjacentPageKey
    }
}
