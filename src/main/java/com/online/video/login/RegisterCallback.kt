/*
 * Handles the registration response started by RegisterClickListener, reaching the screen through
 * that listener's activity. Success shows a toast, restores the content state, saves the UserInfo
 * on VideoApp, finishes RegisterActi and then opens MainActivity on the Wode tab. Errors go to the
 * base handler and also restore the content state.
 */
package com.online.video.login

import com.h.extension.showToast
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.UserInfo
import com.online.video.main.MainActivity
import com.online.video.api.InlineVideoCallBack
import me.xdj.view.SimpleMultiStateView

class RegisterCallback(val clickListener : RegisterClickListener): InlineVideoCallBack<UserInfo>() {

    override fun onSuccess(response: UserInfo) {
        clickListener.activity.showToast("注册成功")
        val mMultiStateView = clickListener.activity.findViewById<SimpleMultiStateView>(R.id.mMultiStateView)
        // 0: content state
        mMultiStateView.viewState = 0
        VideoApp.instance.userInfo = response
        clickListener.activity.finish()

        MainActivity.navigateToWode(clickListener.activity)
    }

    override fun error(errorCode: Int, errorInfo: String) {
        super.error(errorCode, errorInfo)
        val mMultiStateView = clickListener.activity.findViewById<SimpleMultiStateView>(R.id.mMultiStateView)
        mMultiStateView.viewState = 0
    }
}
