/*
 * Each activity registers its font-scale callback with the application in onCreate and removes it
 * in onDestroy, so the callback, built with this activity, hears configuration changes only while
 * the activity lives.
 */
package com.online.video

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * 所有页面的基类: 跟随应用的字体缩放
 */
open class BaseActivity : AppCompatActivity() {

    private val fontScaleCallback = FontScaleCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application.registerComponentCallbacks(fontScaleCallback)
    }

    override fun onDestroy() {
        // The application outlives the activity, and a callback left registered would keep the
        // activity reachable after it is destroyed.
        application.unregisterComponentCallbacks(fontScaleCallback)
        super.onDestroy()
    }

    fun setFontScale(scaledDensity: Float) {
        // Sp text sizes resolved after this use the new density.
        resources.displayMetrics.scaledDensity = scaledDensity
    }
}
