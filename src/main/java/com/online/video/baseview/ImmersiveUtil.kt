/*
 * Sets the decor view's flags so that content is laid out under the status bar.
 */
package com.online.video.baseview

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * Lays the screen out behind the status bar, with dark status bar icons on the white bars.
 */
object ImmersiveUtil {

    @JvmStatic
    fun setImmersive(activity: Activity) {
        val decorView = activity.window.decorView
        // ORs into the existing flags, so flags set elsewhere are kept.
        var flags = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; older versions keep their
        // default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView.systemUiVisibility = flags
    }
}
