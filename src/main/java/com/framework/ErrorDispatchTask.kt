/*
 * Runnable that passes an error code and text to the handler's callback, unless the adapter was
 * canceled first.
 */
package com.framework

internal class ErrorDispatchTask(private val owner: PostingErrorHandler,
                                      private val errorCode: Int,
                                      private val errorInfo: String) : Runnable {
    override fun run() {
        if (!owner.adapter.isCanceled) {
            owner.errorCallback(errorCode, errorInfo)
        }
    }
}
