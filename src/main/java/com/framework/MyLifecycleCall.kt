package com.framework

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver

interface MyLifecycleCall<T : Any> : LifecycleObserver, MyCall<T> {

    /**
     * Returns this call typed as the caller's chosen subtype R.
     */
    fun <R : MyLifecycleCall<T>> enqueueUntilDestroy(lifecycle: Lifecycle): R
}
