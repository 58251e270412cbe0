/*
 * Reports an error by queueing an ErrorDispatchTask on the adapter's callback executor, not by
 * calling back directly.
 */
package com.framework

internal class PostingErrorHandler(internal val adapter: MyCallAdapter<*>,
                                       internal val errorCallback: (Int, String) -> Unit) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorInfo: String) {
        adapter.callbackExecutor.execute(ErrorDispatchTask(this, errorCode, errorInfo))
    }
}
