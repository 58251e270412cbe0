/*
 * Sends the text typed in the dialog as a reply to the given moment and comment. Empty input only
 * shows a toast. Otherwise the loading view appears, the call is stored on the dialog and it is
 * enqueued with a ReplyCallback that holds this listener.
 */
package com.online.video.view

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.h.extension.showToast
import com.online.video.VideoApp
import com.online.video.api.Services

class ReplyDialogClickListener(
    val replyDialog: ReplyDialog,
    val replyToId: String,
    val momentId: String,
    val commentId: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val content = replyDialog.inputView().text.toString()
        // Only a zero-length string is rejected; input made of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            replyDialog.context.showToast("请输入回复内容")
            return
        }
        replyDialog.loadingView().visibility = View.VISIBLE
        replyDialog.call = Services.homeService.reply(VideoApp.instance.userInfo.data.userId, content, replyToId, momentId, commentId)
        replyDialog.call?.enqueue(ReplyCallback(this))
    }

}
