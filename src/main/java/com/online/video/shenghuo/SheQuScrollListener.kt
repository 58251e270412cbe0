/*
 * Triggers the fragment's loadMore on downward scrolls that show the last row.
 */
package com.online.video.shenghuo

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

/**
 * Scrolling down to the last row loads the next page.
 */
class SheQuScrollListener(private val fragment: SheQuFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // Example: with 10 rows, showing position 9 while dy > 0 triggers it; an upward scroll (dy
        // < 0) never does.
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            fragment.loadMore()
        }
    }
}
