/*
 * Turns an adapter's change notice into a request for that moment's current details, tied to the
 * fragment's lifecycle.
 */
package com.online.video.shenghuo

import com.online.video.VideoApp
import com.online.video.adapter.NotifyDataChanged
import com.online.video.api.Services
import com.online.video.bean.SheQuContent

class SheQuItemChangeListener(val fragment: SheQuFragment) : NotifyDataChanged {
    override fun dataChanged(position: Int) {
        // The item at this position must be a SheQuContent, or this cast throws.
        val content = fragment.adapter.items[position] as SheQuContent
        // The server's answer is applied by SheQuDetailCallback at the position captured here.
        Services.homeService.momentCall(content.momentId, VideoApp.instance.userInfo.data.userId)
            .enqueueUntilDestroy(fragment.lifecycle)
            .enqueue(SheQuDetailCallback(this@SheQuItemChangeListener, position))
    }
}
