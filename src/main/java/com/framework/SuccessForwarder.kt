/*
 * Passes the response body to SimpleCallback.onSuccess; a null body throws NullPointerException.
 */
package com.framework

import retrofit2.Response

internal class SuccessForwarder<T>(private val callback: SimpleCallback<T>) : (Response<T>) -> Unit {
    override fun invoke(response: Response<T>) {
        callback.onSuccess(response.body()!!)
    }
}
