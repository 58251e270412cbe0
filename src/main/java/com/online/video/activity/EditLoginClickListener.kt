/*
 * Assigns noLoginUser through VideoApp's setter before the screen closes, so screens that read the
 * user afterwards find nobody logged in.
 */
package com.online.video.activity

import android.view.View
import com.online.video.VideoApp
import com.online.video.bean.noLoginUser

/**
 * 退出登录: the app forgets the user (the setter stores that too) and the settings screen closes.
 */
class EditLoginClickListener(private val activity: WoSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        VideoApp.instance.userInfo = noLoginUser
        activity.finish()
    }
}
