/*
 * Forwards each data-change notice to HuaTiActivity.refresh and ignores the changed index.
 */
package com.online.video.activity

import com.online.video.adapter.NotifyDataChanged

class HuaTiDataChangedListener(val activity: HuaTiActivity) : NotifyDataChanged {
    override fun dataChanged(index: Int) {
        activity.refresh()
    }
}
