/*
 * Makes mTitleBar taller by the status bar height and pads its top by the same amount, so its
 * content sits below the status bar. For example, a 48 px bar with a 24 px status bar becomes 72
 * px with 24 px of top padding. It reads the bar's current height, so the bar must already be laid
 * out, and each further run adds the height again.
 */
package com.online.video.activity

import android.widget.LinearLayout
import com.online.video.R
import com.online.video.baseview.StatusBarUtil
import com.online.video.view.TouchBlocker

class TitleBarPaddingRunnable(private val activity: PingLunHuati) : Runnable {
    override fun run() {
        val layoutParams = activity.findViewById<LinearLayout>(R.id.mTitleBar).layoutParams
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
        layoutParams.height = activity.findViewById<LinearLayout>(R.id.mTitleBar).height + statusBarHeight
        activity.findViewById<LinearLayout>(R.id.mTitleBar).layoutParams = layoutParams
        activity.findViewById<LinearLayout>(R.id.mTitleBar).setPadding(0, statusBarHeight, 0, 0)
        activity.findViewById<LinearLayout>(R.id.mTitleBar).setOnTouchListener(TouchBlocker)
    }
}
