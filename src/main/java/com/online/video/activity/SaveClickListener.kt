/*
 * The dialog opens first so it covers the whole request; putUserInfo is given the current
 * headerFile and the callback.
 */
package com.online.video.activity

import android.view.View

/**
 * Saves the profile with the current avatar; SaveInfoCallback closes the screen on success.
 */
class SaveClickListener(private val activity: EditUserInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.progressDialog.show()
        activity.putUserInfo(activity.headerFile, SaveInfoCallback(SaveInfoHolder(activity)))
    }
}
