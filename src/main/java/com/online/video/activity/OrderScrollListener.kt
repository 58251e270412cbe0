/*
 * Keeps a running sum of vertical scroll in a shared IntRef. It enables the activity's
 * swipe-to-refresh only while that sum is zero.
 */
package com.online.video.activity

import android.support.v7.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_order.*
import kotlin.jvm.internal.Ref

class OrderScrollListener(private val activity: OrderStudyActivity, private val scrolledDistance: Ref.IntRef) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // For example, scrolling down by 120 and then up by 120 brings the sum back to 0 and
        // re-enables refresh.
        scrolledDistance.element += dy
        activity.mSwipeRefreshWidget.isEnabled = scrolledDistance.element == 0
    }
}
