/*
 * Starts the given SdkStrategy. The generics make the parameter and callback result types match
 * that strategy.
 */
package com.h.easysdk

import android.app.Activity
import com.h.base.SdkParam
import com.h.base.SdkResult
import com.h.base.SdkStrategy
import com.h.callback.SdkCallback

object EasySDK {
    fun <T : SdkParam, C : SdkResult> execute(
        activity: Activity, strategyWay: SdkStrategy<T, C>, sdkInfo: T, sdkCallback: SdkCallback<C>
    ) {
        strategyWay.start(activity, sdkInfo, sdkCallback)
    }
}
