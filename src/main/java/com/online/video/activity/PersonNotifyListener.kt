/*
 * Forwards every adapter data change to PersonActivity.callInnerRefresh and ignores which index
 * changed.
 */
package com.online.video.activity

import com.online.video.adapter.NotifyDataChanged

class PersonNotifyListener(private val activity: PersonActivity) : NotifyDataChanged {
    override fun dataChanged(index: Int) {
        activity.callInnerRefresh()
    }
}
