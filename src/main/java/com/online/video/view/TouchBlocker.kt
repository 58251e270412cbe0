/*
 * Returning true consumes every event, including ACTION_DOWN, so the touched view keeps the whole
 * gesture.
 */
package com.online.video.view

import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch, so touches on a title bar do not reach the list under it.
 */
object TouchBlocker : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
