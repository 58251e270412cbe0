/*
 * Keeps a running vertical scroll offset in an IntRef passed in by the caller. Pull-to-refresh is
 * enabled only while that offset is zero.
 */
package com.online.video.activity

import android.support.v7.widget.RecyclerView
import com.online.video.R
import com.online.video.view.SuperSwipeRefreshLayout
import kotlin.jvm.internal.Ref

class MsgScrollListener(val activity: MyMsgActivity,val totalDy:Ref.IntRef) : RecyclerView.OnScrollListener(){

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Example: scrolling down 120 and then up 120 brings element back to 0 and turns refresh
        // back on.
        totalDy.element += dy
        activity.findViewById<SuperSwipeRefreshLayout>(R.id.mSwipeRefreshWidget).isEnabled = totalDy.element==0

    }
}
