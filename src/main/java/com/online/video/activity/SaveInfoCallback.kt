/*
 * Closes the holder activity's progress dialog when the save request returns; success also
 * finishes the activity, and an error leaves it open after the base handling.
 */
package com.online.video.activity

import com.online.video.api.VideoAppCallBack
import com.online.video.bean.HttpResult

class SaveInfoCallback(val holder: SaveInfoHolder) : VideoAppCallBack<HttpResult>() {
    override fun onSuccess(response: HttpResult) {
        holder.activity.progressDialog.dismiss()
        holder.activity.finish()
    }

    override fun error(errorCode: Int, errorInfo: String) {
        super.error(errorCode, errorInfo)
        holder.activity.progressDialog.dismiss()
    }
}
