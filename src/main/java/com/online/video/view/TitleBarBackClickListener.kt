/*
 * Closes the screen by casting the bar's context to Activity, so a bar whose context is not an
 * Activity fails the cast on click.
 */
package com.online.video.view

import android.app.Activity
import android.view.View

/**
 * The title bar's back button closes its screen.
 */
class TitleBarBackClickListener(private val bar: TitleBarView) : View.OnClickListener {
    override fun onClick(v: View?) {
        (bar.context as Activity).finish()
    }
}
