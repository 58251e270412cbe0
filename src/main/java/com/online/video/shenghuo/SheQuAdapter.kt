/*
 * Keeps its rows in one private list set as items once in init, so refresh and loadMore change
 * that list in place.
 */
package com.online.video.shenghuo

import me.drakeet.multitype.MultiTypeAdapter

/**
 * Feed adapter: refresh replaces the rows, loadMore appends a page.
 */
class SheQuAdapter : MultiTypeAdapter() {
    private val rows = ArrayList<Any>()

    init {
        items = rows
    }

    fun refresh(data: List<Any>) {
        rows.clear()
        rows.addAll(data)
        notifyDataSetChanged()
    }

    fun loadMore(data: List<Any>) {
        val start = rows.size
        rows.addAll(data)
        // Example: 10 rows plus a page of 10 notifies 10 rows inserted at position 10.
        notifyItemRangeInserted(start, data.size)
    }
}
