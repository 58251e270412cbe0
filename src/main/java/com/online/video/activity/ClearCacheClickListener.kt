/*
 * A delay of 0 runs the clearing at once on the timer's thread, after any task already running
 * there.
 */
package com.online.video.activity

import android.view.View

/**
 * Empties the caches on the settings screen's timer thread, as the size is measured.
 */
class ClearCacheClickListener(private val activity: WoSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.timer.schedule(ClearCacheTimerTask(ClearCacheHolder(activity)), 0)
    }
}
