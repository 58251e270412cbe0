/*
 * Reacts to PersonActivity's app bar. Swipe-to-refresh is on only in the EXPANDED state and off in
 * every other state. The back image switches from ar_back to back once the bar scrolls past three
 * quarters of its range.
 */
package com.online.video.activity

import android.support.design.widget.AppBarLayout
import com.online.video.R
import kotlinx.android.synthetic.main.activity_person.*
import kotlin.math.abs

class PersonAppBarListener(private val activity: PersonActivity): PersonActivity.AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        if (state == State.EXPANDED) {
            activity.swipe_refresh_widget.isEnabled = true
        } else if (state == State.COLLAPSED) {
            activity.swipe_refresh_widget.isEnabled = false
        } else {
            activity.swipe_refresh_widget.isEnabled = false
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        super.onOffsetChanged(appBarLayout, verticalOffset)

        // Integer division sets the threshold. With a range of 400 it is 300: an offset of -300
        // keeps ar_back, and -301 shows back.
        if (abs(verticalOffset) <= appBarLayout.totalScrollRange * 3 / 4) {
            activity.backImg.setBackgroundResource(R.drawable.ar_back)
        } else {
            activity.backImg.setBackgroundResource(R.drawable.back)
        }
    }
}
