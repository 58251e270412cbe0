/*
 * Handles the login reply for LoginActi. On success it shows the phone, resets the view state to
 * 0, and stores the user app-wide. It then finishes LoginActi and starts MainActivity.
 */
package com.online.video.login

import com.h.extension.showToast
import com.online.video.VideoApp
import com.online.video.bean.UserInfo
import com.online.video.main.MainActivity
import com.online.video.api.InlineVideoCallBack
import kotlinx.android.synthetic.main.activity_login.mMultiStateView

class LoginCallback(private val loginActi: LoginActi) : InlineVideoCallBack<UserInfo>() {

    override fun onSuccess(response: UserInfo) {
        loginActi.showToast("登录成功:${response.data.phone}")
        loginActi.mMultiStateView.viewState = 0
        VideoApp.instance.userInfo = response
        loginActi.finish()
        MainActivity.start(loginActi)
    }

    override fun error(errorCode: Int, errorInfo: String) {
        super.error(errorCode, errorInfo)
        // The base error handling runs first; this only clears the view state.
        loginActi.mMultiStateView.viewState = 0
    }
}
