/*
 * Handles the server's reply to a user-info edit. A "code" of "0" hands the returned "file" value
 * to activity.putUserInfo along with an AvatarUploadCallback. Any other code, or an exception,
 * goes to error, which shows a toast and dismisses the progress dialog.
 */
package com.online.video.activity

import com.framework.MySimpleCallback
import com.google.gson.JsonObject
import com.melsavio.common.utils.json.getString
import com.h.extension.showToast

class EditUserInfoCallback(val activity: EditUserInfo) : MySimpleCallback<JsonObject> {
    override fun error(errorCode: Int, errorInfo: String) {
        activity.showToast(errorInfo)
        activity.progressDialog.dismiss()
    }

    override fun success(response: JsonObject) {
        try {
            if ("0" == response.getString("code")) {
                val file = response.getString("file")
                activity.putUserInfo(file, AvatarUploadCallback(this, file))
            } else {
                error(-1, "")
            }
        } catch (e: Exception) {
            error(-1, "")
        }
    }
}
