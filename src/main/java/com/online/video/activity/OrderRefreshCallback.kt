/*
 * Reloads OrderStudyActivity's order list from an Order reply. On success it stops the
 * swipe-refresh spinner, copies result.orders into a new Items list, sets that list on the
 * RecyclerView's MultiTypeAdapter and notifies a full change. On error it keeps the base class
 * handling and then stops the spinner.
 */
package com.online.video.activity

import android.support.v4.widget.SwipeRefreshLayout
import com.online.video.ResourceIds
import com.online.video.api.VideoAppCallBack
import com.online.video.bean.Order
import com.online.video.view.SuperRecyclerView
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class OrderRefreshCallback(private val activity: OrderStudyActivity) : VideoAppCallBack<Order>() {
    override fun onSuccess(result: Order) {
        activity.findViewById<SwipeRefreshLayout>(ResourceIds.Id.mSwipeRefreshWidget).apply {
            isRefreshing = false
        }
        val all = Items()
        result.orders.forEach {
            all.add(it)
        }
        // The adapter must already be a MultiTypeAdapter, or this cast throws.
        activity.findViewById<SuperRecyclerView>(ResourceIds.Id.order).apply {
            (adapter as MultiTypeAdapter).setItems(all)
        }
        // setItems only swaps the list, so this call is what makes the RecyclerView redraw.
        activity.findViewById<SuperRecyclerView>(ResourceIds.Id.order).adapter.notifyDataSetChanged()
    }

    override fun onError(error: Int, message: String) {
        super.onError(error, message)
        activity.findViewById<SwipeRefreshLayout>(ResourceIds.Id.mSwipeRefreshWidget).apply {
            isRefreshing = false
        }
    }

}
