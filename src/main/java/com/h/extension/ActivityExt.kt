/*
 * Reports whether an activity is finishing or, on API levels that support the check, already
 * destroyed.
 */
package com.h.extension

import android.app.Activity
import android.os.Build

val resultListeners: Map<Int,List<Any>> =
    HashMap()

fun Activity.isFinishingOrDestroyed(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        isFinishing || isDestroyed
    } else isFinishing
}
