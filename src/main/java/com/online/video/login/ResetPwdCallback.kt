/*
 * Handles the reset-password response for the screen owned by ResetPwdClickListener. The
 * HttpResult body is not read: success only shows a toast, returns the state view to content and
 * finishes ResetPwdActi. Errors go to the base handler and also restore the content state.
 */
package com.online.video.login

import com.h.extension.showToast
import com.online.video.R
import com.online.video.bean.HttpResult
import com.online.video.api.InlineVideoCallBack
import me.xdj.view.SimpleMultiStateView

class ResetPwdCallback(val clickListener : ResetPwdClickListener): InlineVideoCallBack<HttpResult>() {

    override fun onSuccess(response: HttpResult) {
        clickListener.activity.showToast("重置密码成功")
        val mMultiStateView = clickListener.activity.findViewById<SimpleMultiStateView>(R.id.mMultiStateView)
        // 0: content state
        mMultiStateView.viewState = 0
        clickListener.activity.finish()
    }

    override fun error(errorCode: Int, errorInfo: String) {
        super.error(errorCode, errorInfo)
        val mMultiStateView = clickListener.activity.findViewById<SimpleMultiStateView>(R.id.mMultiStateView)
        mMultiStateView.viewState = 0
    }
}
