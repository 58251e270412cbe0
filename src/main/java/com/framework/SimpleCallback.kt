/*
 * Receives either a successful result or an integer error code with a message.
 */
package com.framework

interface SimpleCallback<in T > {
    fun onSuccess(response: T)

    fun onError(errorCode: Int, errorInfo: String)
}
