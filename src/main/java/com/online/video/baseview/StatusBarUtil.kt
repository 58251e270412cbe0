/*
 * Three independent static helpers. setStatusBarTranslucent and setColor both act on the window,
 * so calling setColor afterwards replaces the transparent colour.
 */
package com.online.video.baseview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar helpers: its height, and drawing the content under a transparent or coloured bar.
 */
object StatusBarUtil {

    /** Height of the system status bar in px, 0 when unknown. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        // Looks up the system dimen by name in the android package. getIdentifier returns 0 when
        // no such resource exists, hence the id > 0 check.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Lays the content out under a transparent status bar. */
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity) {
        val window = activity.window
        // From Lollipop the app draws the bar itself. The translucent flag is cleared so
        // statusBarColor takes effect, and the layout flags put the content under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            // Before Lollipop there is no statusBarColor, so the translucent flag is the only way
            // to draw under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /** Paints the status bar with the given colour. */
    @JvmStatic
    fun setColor(window: Window, color: Int) {
        // Below Lollipop nothing happens, as the bar's colour cannot be set there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }
}
