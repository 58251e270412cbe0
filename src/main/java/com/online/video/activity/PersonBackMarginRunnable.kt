/*
 * Sets the top margin of PersonActivity's back view to the given value. Assigning layoutParams
 * back to the view makes it apply the change.
 */
package com.online.video.activity

import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.activity_person.*

class PersonBackMarginRunnable(private val activity: PersonActivity, private val topMargin: Int) : Runnable {
    override fun run() {
        val lp = activity.back.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = topMargin
        activity.back.layoutParams = lp
    }
}
