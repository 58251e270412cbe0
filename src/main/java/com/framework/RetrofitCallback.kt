/*
 * Sorts Retrofit's results by HTTP status or exception type into the matching MyCallback method,
 * and delivers nothing for canceled calls.
 */
package com.framework

import java.io.IOException
import retrofit2.Response

class RetrofitCallback<T>(private val owner: MyCallAdapter<T>,
                          private val callback: MyCallback<T>
) : retrofit2.Callback<T> {

    override fun onResponse(call: retrofit2.Call<T>, response: Response<T>) {
        // Set before the cancel check, so the adapter is marked executed even when no callback
        // fires.
        owner.executed = true

        if (call.isCanceled) {
            return
        }

        val code = response.code()
        if (code in 200..299) {
            // A 2xx with a null body, for example a 204, is reported as serverError.
            val body = response.body() ?: return callback.serverError(response) // Assume server error.

            callback.success(response)
        } else if (code == 401) {
            callback.unauthenticated(response)
        } else if (code in 400..499) {
            callback.clientError(response)
        } else if (code in 500..599) {
            callback.serverError(response)
        } else {
            callback.unexpectedError(RuntimeException("Unexpected response " + response))
        }
    }

    override fun onFailure(call: retrofit2.Call<T>, t: Throwable) {
        owner.executed = true

        if (call.isCanceled) {
            return
        }

        if (t is IOException) {
            callback.networkError(t)
        } else {
            callback.unexpectedError(t)
        }
    }
}
