/*
 * Wraps a Retrofit call so its callbacks are dropped once a bound lifecycle is destroyed.
 * enqueueUntilDestroy stores the lifecycle weakly and registers this adapter as its observer.
 * enqueueInner checks the lifecycle's state before it forwards each error or success. On
 * ON_DESTROY the adapter unregisters itself and cancels the call. With no lifecycle bound, or once
 * the weak reference is cleared, the state reads null and callbacks pass through.
 */
package com.framework

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Response

open class MyLifecycleCallAdapter<T : Any>(call: Call<T>, callbackExecutor: Executor) : MyCallAdapter<T>(call, callbackExecutor), MyLifecycleCall<T> {
    /**
     * Weak, so the adapter does not keep the lifecycle alive; it is read when a callback arrives,
     * not when the call is enqueued.
     */
    internal var lifecycleRef: WeakReference<Lifecycle>? = null

    override fun enqueueUntilDestroy(lifecycle: Lifecycle): MyLifecycleCall<T> {
        lifecycleRef = WeakReference(lifecycle)
        lifecycleRef?.get()?.addObserver(this)

        return this
    }

    // Callbacks are only delivered while the observed lifecycle is not destroyed
    override final fun enqueueInner(error: (Int, String) -> Unit, success: (Response<T>) -> Unit) {
        super.enqueueInner({ code, message ->
            if (lifecycleRef?.get()?.currentState != Lifecycle.State.DESTROYED) error(code, message)
        }, { response ->
            if (lifecycleRef?.get()?.currentState != Lifecycle.State.DESTROYED) success(response)
        })
    }

    final override fun enqueue(callback: MySimpleCallback<T>) {
        super.enqueue(callback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Unregisters first, so no further lifecycle events reach this adapter.
        lifecycleRef?.get()?.removeObserver(this)

        if (!isComplete() || !isCancel())
            cancel()
    }

    companion object {
        internal fun getLifecycleRef(adapter: MyLifecycleCallAdapter<*>) = adapter.lifecycleRef
    }
}
