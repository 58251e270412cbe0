/*
 * Login is checked at click time. The intent is built with the fragment's context and started
 * through the fragment with startActivity, so no result comes back.
 */
package com.online.video.main

import android.content.Intent
import android.view.View
import com.online.video.VideoApp
import com.online.video.activity.MyPiceActivity

/**
 * Opens the recharge screen; does nothing while logged out.
 */
class MyPiceClickListener(private val fragment: WodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (VideoApp.instance.isLogin()) {
            fragment.startActivity(Intent(fragment.context, MyPiceActivity::class.java))
        }
    }
}
