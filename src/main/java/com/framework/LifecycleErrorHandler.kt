/*
 * Detaches the adapter from its referenced lifecycle, if one is still held, before forwarding the
 * error callback.
 */
package com.framework

internal class LifecycleErrorHandler(private val owner: MyLifecycleCallAdapter<*>, private val errorCallback: (Int, String) -> Unit) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorInfo: String) {
        val ref = MyLifecycleCallAdapter.getLifecycleRef(owner)
        ref?.get()?.removeObserver(owner)
        errorCallback(errorCode, errorInfo)
    }
}
