package com.online.video.view

import com.online.video.baseview.StatusBarUtil

// Grows the title bar by the status bar height and pads its content below it.
class TitleBarInsetAdjuster(private val bar: TitleBarView) : Runnable {
    override fun run() {
        val params = bar.layoutParams
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(bar.context)
        // The measured height is zero before layout, and each run adds the status bar height
        // again.
        params.height = bar.height + statusBarHeight
        bar.layoutParams = params
        bar.setPadding(0, statusBarHeight + bar.paddingTop, 0, 0)
        bar.setOnTouchListener(TouchBlocker)
    }
}
