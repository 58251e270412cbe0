package com.framework.application

import android.app.Application

// Obtains the running Application through ActivityThread by reflection
val applicationProvider : () -> Application = {
    val activityThreadClass = Class.forName("android.app.ActivityThread")
    val currentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread")
    val currentActivityThread = currentActivityThreadMethod.invoke(null)
    val getApplicationMethod = activityThreadClass.getMethod("getApplication")
    getApplicationMethod.invoke(currentActivityThread) as Application
}
