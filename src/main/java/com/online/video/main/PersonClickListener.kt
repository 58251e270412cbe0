/*
 * Login is checked at click time, and the profile opened belongs to the userId held in VideoApp's
 * userInfo at that moment.
 */
package com.online.video.main

import android.view.View
import com.online.video.VideoApp
import com.online.video.activity.PersonActivity

/**
 * Opens the logged-in user's own profile; does nothing while logged out.
 */
class PersonClickListener(private val fragment: WodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (VideoApp.instance.isLogin()) {
            PersonActivity.launch(fragment.context!!, VideoApp.instance.userInfo.data.userId)
        }
    }
}
