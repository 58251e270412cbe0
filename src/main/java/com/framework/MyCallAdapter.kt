/*
 * Wraps a Retrofit Call as a MyCall. Both enqueue variants end in enqueueInner, which hands
 * Retrofit a RetrofitCallback chain built from two parts. One is an error function that takes a
 * code and a message, and the other is a success function that takes the Response. ErrorCodes
 * gives HTTP statuses 401, 400 and 500 for those classes of reply, and negative values for a
 * network failure and an unexpected one.
 */
package com.framework

import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Response

/**
 * Runs the Retrofit call and hands each outcome to the callback on callbackExecutor.
 */
open class MyCallAdapter<T>(private val call: Call<T>, val callbackExecutor: Executor) : MyCall<T> {
    var executed = false

    val isCanceled: Boolean
        get() = call.isCanceled

    object ErrorCodes {
        fun unauthenticatedCode() = 401

        fun clientErrorCode() = 400

        fun serverErrorCode() = 500

        fun networkErrorCode() = -1

        fun unexpectedErrorCode() = -2
    }

    open fun enqueueInner(error: (Int, String) -> Unit, success: (Response<T>) -> Unit) {
        call.enqueue(RetrofitCallback(this, InnerCallbackAdapter(PostingSuccessHandler(this, success), PostingErrorHandler(this, error))))
    }

    override fun enqueue(callback: MySimpleCallback<T>) {
        // The success path needs a non-null body, because the !! throws when the body is null.
        enqueueInner({ code, info -> callback.error(code, info) }, { callback.success(it.body()!!) })
    }

    override fun enqueue(callback: SimpleCallback<T>) {
        enqueueInner(ErrorForwarder(callback), SuccessForwarder(callback))
    }

    override fun cancel() {
        call.cancel()
    }

    /**
     * Reads the same flag as isCanceled, so cancel() makes both true.
     */
    override fun isCancel() = call.isCanceled

    override fun isComplete() = executed
}
