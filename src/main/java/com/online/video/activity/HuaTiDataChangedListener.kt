package com.online.video.activity

import com.online.video.VIewBinder.NotifyDataChanged

class HuaTiDataChangedListener(val activity: HuaTiActivity) : NotifyDataChanged {
    override fun dataChanged(index: Int) {
        // The index is ignored and any change refreshes the whole activity.
        activity.refreshActivity()
    }
}
