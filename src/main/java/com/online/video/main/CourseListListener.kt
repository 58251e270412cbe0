/*
 * Adds every scroll delta to totalDy. On each scroll it uses that total to enable pull-to-refresh
 * and to set the title bar's alpha in the fragment given at construction.
 */
package com.online.video.main

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.online.video.R
import com.online.video.ResourceIds
import com.online.video.view.TitleBarView

/**
 * Pull-to-refresh works only at the top of the list. The title bar, transparent at the top, turns
 * opaque as the 16:9 banner scrolls away.
 */
class CourseListListener(private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    private var totalDy = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        totalDy += dy
        val view = fragment.view ?: return
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_widget).isEnabled = totalDy == 0
        // Banner height is width × 9 / 16, at least 1 so the division never divides by zero. Width
        // 1080 gives 607, so totalDy 303 gives alpha about 0.5, and from 607 on the alpha stays 1.
        val bannerHeight = Math.max(recyclerView.width * 9 / 16, 1)
        view.findViewById<TitleBarView>(ResourceIds.Id.mTitleBar).alpha = Math.min(1f, totalDy.toFloat() / bannerHeight)
    }
}
