/*
 * Login is checked at click time, and WoSettingActivity.launch gets the fragment's context, which
 * must be non-null when clicked.
 */
package com.online.video.main

import android.view.View
import com.online.video.VideoApp
import com.online.video.activity.WoSettingActivity

/**
 * Opens the settings; does nothing while logged out.
 */
class SettingClickListener(private val fragment: WodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (VideoApp.instance.isLogin()) {
            WoSettingActivity.launch(fragment.context!!)
        }
    }
}
