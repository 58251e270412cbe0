/*
 * Resizes a root view to a 16:9 height taken from the screen width, then moves its search child
 * down by the status bar height; both views need layout params already.
 */
package com.online.video.adapter

import android.view.View
import android.widget.RelativeLayout
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.baseview.StatusBarUtil

class AdjustVideoLayoutRunnable(private val root: View) : Runnable {
    override fun run() {
        val resources = VideoApp.instance.resources
        val displayMetrics = resources.displayMetrics
        // 16:9 height based on the screen width
        var layoutParams = root.layoutParams
        // A 1080-pixel width gives 1080 * 9 / 16 = 607, because integer division drops the
        // remainder.
        layoutParams.height = displayMetrics.widthPixels * 9 / 16
        root.layoutParams = layoutParams
        // push the search bar below the status bar
        val view = root.findViewById<RelativeLayout>(R.id.search)
        layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        // The offset is added to the current margin, so running this twice shifts the bar down
        // twice.
        layoutParams.topMargin += StatusBarUtil.getStatusBarHeight(root.context)
        view.layoutParams = layoutParams
    }
}
