/*
 * VideoApp's login state is read at click time, and MyMsgActivity.launch gets the fragment's
 * context, which must be non-null then.
 */
package com.online.video.main

import android.view.View
import com.online.video.VideoApp
import com.online.video.activity.MyMsgActivity

/**
 * Opens the messages; does nothing while logged out.
 */
class MyMsgClickListener(private val fragment: WodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (VideoApp.instance.isLogin()) {
            MyMsgActivity.launch(fragment.context!!)
        }
    }
}
