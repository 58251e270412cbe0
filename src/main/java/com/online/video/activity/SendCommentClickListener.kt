/*
 * Sends the text in PingLunHuati's content field as a new topic or as a comment, depending on
 * isHuati. In topic mode without images it calls publishTopic directly; with images it hands each
 * image to huati.uploadImage instead. Comment mode calls sendComment with the moment_id and
 * to_user intent extras. Each direct request shows progressDialog, then on success dismisses it
 * and finishes the activity, or on error dismisses it and shows a toast.
 */
package com.online.video.activity

import android.view.View
import android.widget.EditText
import com.h.extension.showToast
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.HttpResult
import com.online.video.api.Services
import com.online.video.api.VideoAppCallBack

class SendCommentClickListener(private val huati: PingLunHuati) : View.OnClickListener {
    override fun onClick(v: View) {
        // A showing progress dialog marks a send already in flight, so further taps are ignored
        // until it is dismissed.
        if (huati.progressDialog.isShowing) {
            return;
        }
        if (huati.isHuati) {
            // A topic with neither images nor text is dropped without any feedback.
            if (huati.imagAdapter.list.isEmpty() && huati.findViewById<EditText>(R.id.content).text.toString().isEmpty()) {
                return;
            }
            huati.progressDialog.show()
            // imageConunt and succfiles are reset before any upload starts. This method does not
            // call publishTopic for the image case.
            huati.imageConunt = huati.imagAdapter.list.size
            huati.succfiles.clear()
            if (huati.imagAdapter.list.isEmpty()) {
                Services.homeService.publishTopic(
                        VideoApp.instance.userInfo.data.userId,
                        huati.findViewById<EditText>(R.id.content).text.toString(),
                        ""
                )
                        .enqueueUntilDestroy(huati.lifecycle)
                        .enqueue(object : VideoAppCallBack<HttpResult>() {
                            override fun onSuccess(response: HttpResult) {
                                huati.progressDialog.dismiss()
                                huati.finish()
                            }

                            override fun error(code: Int, errorInfo: String) {
                                huati.progressDialog.dismiss()
                                huati.showToast(errorInfo)
                            }
                        })
            } else {
                for (item in huati.imagAdapter.list) {
                    huati.uploadImage(item)
                }
            }

        } else {
            huati.progressDialog.show()
            Services.homeService.sendComment(
                    VideoApp.instance.userInfo.data.userId,
                    huati.findViewById<EditText>(R.id.content).text.toString(),
                    huati.intent.getStringExtra("moment_id"),
                    huati.intent.getStringExtra("to_user")
            )
                    .enqueueUntilDestroy(huati.lifecycle)
                    .enqueue(object : VideoAppCallBack<HttpResult>() {
                        override fun onSuccess(response: HttpResult) {
                            huati.progressDialog.dismiss()
                            huati.finish()
                        }

                        override fun error(code: Int, errorInfo: String) {
                            huati.progressDialog.dismiss()
                            huati.showToast(errorInfo)
                        }
                    })
        }
    }
}
