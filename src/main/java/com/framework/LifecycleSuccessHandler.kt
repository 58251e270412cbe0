/*
 * Wraps a success callback as a function that detaches the adapter's lifecycle observer before it
 * passes the response on.
 */
package com.framework

import retrofit2.Response

class LifecycleSuccessHandler<T>(
    private val adapter: MyLifecycleCallAdapter<*>,
    private val success: (Response<T>) -> Unit
) : Function1<Response<T>, Unit> {

    override fun invoke(response: Response<T>) {
        handleResponse(response)
    }

    fun handleResponse(response: Response<T>) {
        // Skipped when no lifecycle is held.
        adapter.lifecycleRef?.get()?.removeObserver(adapter)
        success.invoke(response)
    }
}
