package com.online.video.view

import android.view.View
import com.online.video.bean.HttpResult
import com.online.video.api.VideoAppCallBack

// Hides the reply dialog's progress view once the reply request has finished.
class ReplyCallback(private val owner: ReplyDialogClickListener) : VideoAppCallBack<HttpResult>() {
    override fun onSuccess(response: HttpResult) {
        owner.replyDialog.loadingView().setVisibility(View.GONE)
        owner.replyDialog.onReplySuccess()
    }

    /**
     * Failure hides only the progress view, after the base error handling; onReplySuccess is never
     * called, so the dialog stays open.
     */
    override fun error(errorCode: Int, errorInfo: String) {
        super.error(errorCode, errorInfo)
        owner.replyDialog.loadingView().setVisibility(View.GONE)
    }
}
