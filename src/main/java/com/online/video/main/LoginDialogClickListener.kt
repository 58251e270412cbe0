/*
 * Whatever button index is passed, the click starts LoginActi from the MainActivity given at
 * construction and does not finish that activity.
 */
package com.online.video.main

import android.content.DialogInterface
import android.content.Intent
import com.online.video.login.LoginActi

/**
 * "确定" on the login prompt opens the login screen.
 */
class LoginDialogClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(Intent(activity, LoginActi::class.java))
    }
}
