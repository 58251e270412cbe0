/*
 * Hands each success response to the adapter's callback executor as a SuccessDispatchTask, which
 * later calls successCallback.
 */
package com.framework

import retrofit2.Response

internal class PostingSuccessHandler<T>(internal val adapter: MyCallAdapter<*>,
                                       internal val successCallback: (Response<T>) -> Unit) : (Response<T>) -> Unit {
    override fun invoke(response: Response<T>) {
        adapter.callbackExecutor.execute(SuccessDispatchTask(this, response))
    }
}
