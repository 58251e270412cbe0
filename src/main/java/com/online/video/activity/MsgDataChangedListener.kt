/*
 * Deletes a message row when the adapter reports it. The row is removed from the list at once and
 * the refresh spinner is shown. A delete request for that message is then sent, and
 * MsgDeleteCallback handles the reply.
 */
package com.online.video.activity

import com.online.video.R
import com.online.video.adapter.NotifyDataChanged
import com.online.video.bean.MessagesBean
import com.online.video.api.Services
import com.online.video.view.SuperSwipeRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class MsgDataChangedListener(
        val adapter: MultiTypeAdapter,
        val activity: MyMsgActivity) : NotifyDataChanged {

    override fun dataChanged(index: Int) {
        // The cast assumes the row at index is a MessagesBean; any other row type throws
        // ClassCastException.
        val message = adapter.items.removeAt(index) as MessagesBean
        adapter.notifyItemRemoved(index)
        activity.findViewById<SuperSwipeRefreshLayout>(R.id.mSwipeRefreshWidget).setRefreshing(true)
        Services.videoService
                .deleteMessage(message.id)
                .enqueueUntilDestroy(activity.lifecycle)
                .enqueue(MsgDeleteCallback(this))
    }
}
