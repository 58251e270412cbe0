/*
 * Receives the X5 core's start-up callbacks and logs only whether the X5 core was loaded.
 */
package com.online.video

import android.util.Log
import com.tencent.smtt.sdk.QbSdk

class X5InitCallback : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
    }

    override fun onViewInitFinished(isX5Core: Boolean) {
        Log.i("VideoApp", " onViewInitFinished $isX5Core")
    }
}
