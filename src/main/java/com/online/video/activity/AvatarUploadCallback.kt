/*
 * Finishes an avatar upload for the user-info editor: success records the URL on the activity,
 * closes its progress dialog and shows the image in the header view, while an error keeps the base
 * handling and just closes the dialog.
 */
package com.online.video.activity

import android.widget.ImageView
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.ResourceIds
import com.online.video.api.VideoAppCallBack
import com.online.video.bean.HttpResult

class AvatarUploadCallback(val avatarCallback: EditUserInfoCallback, val avatarUrl: String) : VideoAppCallBack<HttpResult>() {
    override fun onSuccess(response: HttpResult) {
        // Stored first, since the display call below reads the URL back from the activity.
        avatarCallback.activity.headerFile = avatarUrl
        avatarCallback.activity.progressDialog.dismiss()
        ImageLoader.getInstance().displayImage(avatarCallback.activity.headerFile,
                avatarCallback.activity.findViewById<ImageView>(ResourceIds.Id.header)
                , avatarCallback.activity.options)
    }

    override fun error(errorCode: Int, errorInfo: String) {
        super.error(errorCode, errorInfo)
        avatarCallback.activity.progressDialog.dismiss()
    }

}
