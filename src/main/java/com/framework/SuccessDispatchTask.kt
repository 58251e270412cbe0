/*
 * Runnable that calls the success callback with the response, unless the adapter was canceled
 * before it ran.
 */
package com.framework

import retrofit2.Response

internal class SuccessDispatchTask<T>(private val owner: PostingSuccessHandler<T>,
                                      private val response: Response<T>) : Runnable {
    override fun run() {
        if (!owner.adapter.isCanceled) {
            owner.successCallback(response)
        }
    }
}
