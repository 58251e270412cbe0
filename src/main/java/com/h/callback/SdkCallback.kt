/*
 * The three ways an SDK action can end: with a result, with an exception, or cancelled.
 */
package com.h.callback

interface SdkCallback<in T> {
    fun success(result: T)

    fun failed(ex: Exception)

    fun cancel()
}
