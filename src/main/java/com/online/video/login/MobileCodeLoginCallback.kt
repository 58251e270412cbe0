/*
 * Handles the result of a mobile-code login for MobileCodeActi. On success it stores the returned
 * UserInfo on VideoApp, clears the loading state and opens MainActivity on its Wode tab. On error
 * it defers to the base handler and also puts the state view back to content.
 */
package com.online.video.login

import com.h.extension.showToast
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.UserInfo
import com.online.video.main.MainActivity
import com.online.video.api.InlineVideoCallBack
import me.xdj.view.SimpleMultiStateView

class MobileCodeLoginCallback(val activity:MobileCodeActi): InlineVideoCallBack<UserInfo>() {

    override fun onSuccess(response: UserInfo) {
        activity.showToast("登录成功")
        VideoApp.instance.userInfo = response
        val mMultiStateView = activity.findViewById<SimpleMultiStateView>(R.id.mMultiStateView)
        // 0: content state
        mMultiStateView.viewState = 0

        MainActivity.navigateToWode(activity)
    }

    override fun error(errorCode: Int, errorInfo: String) {
        super.error(errorCode, errorInfo)
        val mMultiStateView = activity.findViewById<SimpleMultiStateView>(R.id.mMultiStateView)
        mMultiStateView.viewState = 0
    }
}
