/*
 * An implementation starts its action from the given activity and reports success, failure or
 * cancellation through the callback.
 */
package com.h.base

import android.app.Activity
import com.h.callback.SdkCallback

/**
 * One SDK action (pay, share), run through EasySDK.
 */
interface SdkStrategy<P : SdkParam, R : SdkResult> {
    fun start(activity: Activity, param: P, callback: SdkCallback<R>)
}
