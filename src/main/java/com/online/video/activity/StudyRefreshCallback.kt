/*
 * Fills OrderStudyActivity's order list with a MyStudy reply. Each resource group is flattened
 * into one Items list, which lets the MultiTypeAdapter choose a row type per item. The list
 * replaces the adapter's items and a full change is notified. Both success and error stop the
 * swipe-refresh spinner.
 */
package com.online.video.activity

import android.support.v4.widget.SwipeRefreshLayout
import com.online.video.ResourceIds
import com.online.video.api.VideoAppCallBack
import com.online.video.bean.MyStudy
import com.online.video.bean.StudyTitle
import com.online.video.view.SuperRecyclerView
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class StudyRefreshCallback(private val activity: OrderStudyActivity) : VideoAppCallBack<MyStudy>() {
    override fun onSuccess(result: MyStudy) {
        activity.findViewById<SwipeRefreshLayout>(ResourceIds.Id.mSwipeRefreshWidget).apply {
            isRefreshing = false
        }
        // Each group is shown as a title row followed by its orders
        val all = Items()
        // For two groups with 2 and 1 entries, the list holds 5 items: a title, 2 entries, a title
        // and 1 entry.
        result.resources.forEach {
            val title=StudyTitle()
            title.title=it.title
            all.add(title)
            it.content.forEach {order->
                all.add(order)
            }
        }
        activity.findViewById<SuperRecyclerView>(ResourceIds.Id.order).apply {
            (adapter as MultiTypeAdapter).setItems(all)
        }
        activity.findViewById<SuperRecyclerView>(ResourceIds.Id.order).adapter.notifyDataSetChanged()
    }

    override fun onError(error: Int, message: String) {
        super.onError(error, message)
        activity.findViewById<SwipeRefreshLayout>(ResourceIds.Id.mSwipeRefreshWidget).apply {
            isRefreshing = false
        }
    }

}
