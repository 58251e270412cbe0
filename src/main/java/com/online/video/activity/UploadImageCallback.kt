/*
 * Handles the reply to each image upload of a comment: PingLunHuati's imageConunt counts the
 * uploads still pending and succfiles collects the returned file names. Every reply, success or
 * failure, lowers the count once. The reply that brings it to zero decides the outcome: it posts
 * the comment if every image in the adapter succeeded, and otherwise closes the progress dialog
 * with a message. imageConunt must be set to the number of uploads before any reply arrives.
 */
package com.online.video.activity

import android.widget.EditText
import com.melsavio.common.utils.json.getString
import com.framework.MySimpleCallback
import com.google.gson.JsonObject
import com.h.extension.showToast
import com.online.video.ResourceIds
import com.online.video.VideoApp
import com.online.video.api.VideoAppCallBack
import com.online.video.bean.HttpResult
import com.online.video.api.Services

class UploadImageCallback(val huati: PingLunHuati) : MySimpleCallback<JsonObject> {

    override fun success(response: JsonObject) {
        // The count on entry: a failure below puts it back, so error counts this upload once.
        val pending = huati.imageConunt
        try {
            // Any code other than "0" goes to error, which does the decrement instead.
            if ("0" == response.getString("code")) {
                huati.imageConunt--
                val file = response.getString("file")
                huati.succfiles.add(file)
                // Once every image is uploaded, post the comment with the ';'-joined file names
                if (huati.imageConunt == 0 && huati.succfiles.size == huati.imagAdapter.list.size) {
                    // Two files a and b give "a;b;", with a trailing separator.
                    val fileStr = StringBuilder()
                    for (fileName in huati.succfiles) {
                        fileStr.append(fileName).append(";")

                    }
                    // On success the activity finishes; on failure it stays open and shows the
                    // server's message.
                    Services.homeService.postComment(VideoApp.instance.userInfo.data.userId, huati.findViewById<EditText>(ResourceIds.Id.content).text.toString(), fileStr.toString())
                            .enqueueUntilDestroy(huati.lifecycle).enqueue(object : VideoAppCallBack<HttpResult>() {
                                override fun onSuccess(response: HttpResult) {
                                    huati.progressDialog.dismiss()
                                    huati.finish()
                                }

                                override fun error(errorCode: Int, errorInfo: String) {
                                    huati.progressDialog.dismiss()
                                    huati.showToast(errorInfo)
                                }
                            })

                } else if (huati.imageConunt == 0) {
                    // An earlier upload failed, so nothing is posted; the dialog closes with a message.
                    huati.progressDialog.dismiss()
                    huati.showToast("失败")
                }
            } else {
                error(-1, "")
            }
        } catch (e: Exception) {
            huati.imageConunt = pending
            error(-1, "")
        }
    }

    override fun error(errorCode: Int, errorInfo: String) {
        huati.imageConunt--
        if (huati.imageConunt == 0) {
            huati.progressDialog.dismiss()
            huati.showToast(errorInfo)
        }
    }

}
