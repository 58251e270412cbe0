/*
 * Watches the state of one drawer and passes it on to the drawer's parent as a veto on
 * intercepting touches.
 */
package com.online.video.adapter

import android.support.v4.widget.DrawerLayout
import com.online.video.view.MyDrawerLayout

/**
 * Keeps the list from taking over the sideways swipe while a row's delete drawer moves.
 */
class MsgDrawerListener(private val drawer: MyDrawerLayout) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerStateChanged(newState: Int) {
        // Any state other than STATE_IDLE, such as dragging or settling, sets the veto, and idle
        // lifts it. A drawer without a parent is skipped.
        drawer.parent?.requestDisallowInterceptTouchEvent(newState != DrawerLayout.STATE_IDLE)
    }
}
