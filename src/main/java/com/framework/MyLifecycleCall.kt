/*
 * Declares a call that is also a lifecycle observer, so implementations can tie delivery to a
 * Lifecycle.
 */
package com.framework

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver

interface MyLifecycleCall<T : Any> : LifecycleObserver, MyCall<T> {

    /**
     * Returns this call, bound to the lifecycle.
     */
    fun enqueueUntilDestroy(lifecycle: Lifecycle): MyLifecycleCall<T>

    /**
     * Hands this call to the transformer and returns its result, so callers can chain reusable
     * steps.
     */
    fun <R> compose(transformer: (MyLifecycleCall<T>) -> R): R = transformer(this)
}
