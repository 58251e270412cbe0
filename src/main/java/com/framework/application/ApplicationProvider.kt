package com.framework.application

import android.app.Application

// Obtains the running Application through ActivityThread by reflection
val applicationProvider : () -> Application = {
    val activityThreadClass = Class.forName("android.app.ActivityThread")
    val m = activityThreadClass.getMethod("currentActivityThread")
    val currentActivityThread = m.invoke(null)
    val m2 = activityThreadClass.getMethod("getApplication")
    m2.invoke(currentActivityThread) as Application
}
