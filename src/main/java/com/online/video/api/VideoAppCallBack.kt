/*
 * Sits between MySimpleCallback and screen code. Subclasses implement only onSuccess and may
 * override onError, while success is final, so the code check always runs first.
 */
package com.online.video.api

import com.framework.MySimpleCallback
import com.framework.application.applicationProvider
import com.h.extension.showToast
import com.online.video.bean.HttpResult

/**
 * An answer with code 0 goes to onSuccess; any other code, and a failed request, go to error,
 * which by default hands on to onError, which shows the message as a toast.
 */
abstract class VideoAppCallBack<T : HttpResult> : MySimpleCallback<T> {

    abstract fun onSuccess(response: T)

    final override fun success(response: T) {
        if (response.code != 0) {
            // A null msg becomes an empty string, so the default handler toasts an empty string.
            error(response.code, response.msg ?: "")
        } else {
            onSuccess(response)
        }
    }

    override fun error(errorCode: Int, errorInfo: String) {
        onError(errorCode, errorInfo)
    }

    open fun onError(errorCode: Int, errorInfo: String) {
        applicationProvider().showToast(errorInfo)
    }
}
