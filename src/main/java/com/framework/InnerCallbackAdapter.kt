/*
 * Turns MyCallback's per-outcome methods into two plain functions. A successful response goes to
 * successHandler. Every failure kind calls errorHandler with its code from
 * MyCallAdapter.ErrorCodes and a fixed label, such as "clientError". The response or exception
 * given to each failure method is discarded, so only that code and label reach the caller.
 */
package com.framework

import java.io.IOException
import retrofit2.Response

class InnerCallbackAdapter<T>(private val successHandler: (successResponse: Response<T>) -> Unit,
                              private val errorHandler: (errorCode: Int, errorInfo: String) -> Unit)
    : MyCallback<T> {
    override fun success(response: Response<T>) {
        successHandler(response)
    }

    override fun unauthenticated(response: Response<*>) {
        errorHandler(MyCallAdapter.ErrorCodes.unauthenticatedCode(), "unauthenticated")
    }

    override fun clientError(response: Response<*>) {
        errorHandler(MyCallAdapter.ErrorCodes.clientErrorCode(), "clientError")
    }

    override fun serverError(response: Response<*>) {
        errorHandler(MyCallAdapter.ErrorCodes.serverErrorCode(), "serverError")
    }

    override fun networkError(exception: IOException) {
        errorHandler(MyCallAdapter.ErrorCodes.networkErrorCode(), "networkError")
    }

    override fun unexpectedError(throwable: Throwable) {
        errorHandler(MyCallAdapter.ErrorCodes.unexpectedErrorCode(), "unexpectedError")
    }
}
