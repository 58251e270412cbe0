/*
 * Passes each error code and text straight to the wrapped SimpleCallback's onError.
 */
package com.framework

internal class ErrorForwarder(private val callback: SimpleCallback<*>) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorInfo: String) {
        callback.onError(errorCode, errorInfo)
    }
}
