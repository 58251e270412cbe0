/*
 * Keeps a running vertical scroll offset in a shared IntRef and turns the activity's swipe-refresh
 * widget on or off from it.
 */
package com.online.video.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.online.video.ResourceIds
import kotlin.jvm.internal.Ref

class HuaTiScrollListener(val activity: HuaTiActivity, val totalDy: Ref.IntRef) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is signed, so scrolling down 120 and then up 120 brings the total back to 0 and turns
        // refresh on again.
        totalDy.element += dy
        // Pull-to-refresh is only enabled while the list is scrolled to the top
        activity.findViewById<SwipeRefreshLayout>(ResourceIds.Id.mSwipeRefreshWidget).isEnabled = totalDy.element == 0

    }
}
