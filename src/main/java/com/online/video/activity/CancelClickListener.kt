/*
 * Finishing pops the screen, and whatever was typed into it is dropped.
 */
package com.online.video.activity

import android.view.View

/**
 * 取消: closes the screen without sending.
 */
class CancelClickListener(private val activity: PingLunHuati) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
