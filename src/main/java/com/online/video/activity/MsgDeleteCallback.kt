/*
 * Calls the activity's innerRefresh(true) after a message delete request, whether it succeeds or
 * fails. On failure the base class error handling runs first.
 */
package com.online.video.activity

import com.online.video.bean.HttpResult
import com.online.video.api.VideoAppCallBack

class MsgDeleteCallback(val parent: MsgDataChangedListener)
    : VideoAppCallBack<HttpResult>(){

    override fun onSuccess(response: HttpResult) {
        parent.activity.innerRefresh(true)
    }

    override fun error(code: Int, errorInfo: String) {
        super.error(code, errorInfo)
        parent.activity.innerRefresh(true)
    }
}
