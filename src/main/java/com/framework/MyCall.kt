/*
 * A cancellable asynchronous call that reports its outcome to either of two callback styles.
 */
package com.framework

interface MyCall<T> {
    fun enqueue(callback: MySimpleCallback<T>)

    fun enqueue(callback: SimpleCallback<T>)

    fun cancel()

    fun isCancel(): Boolean

    fun isComplete(): Boolean
}
