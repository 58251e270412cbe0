/*
 * Fills the message list from a refresh response. The spinner is stopped first. Every message is
 * then copied into a new Items list, which replaces the adapter's items before a full redraw. On
 * failure the base error handling runs and the spinner is stopped, leaving the current rows in
 * place.
 */
package com.online.video.activity

import com.online.video.R
import com.online.video.bean.MsgBean
import com.online.video.api.VideoAppCallBack
import com.online.video.view.SuperRecyclerView
import com.online.video.view.SuperSwipeRefreshLayout
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class MsgRefreshCallback(val activity: MyMsgActivity)
    : VideoAppCallBack<MsgBean>() {

    override fun onSuccess(response: MsgBean) {
        activity.findViewById<SuperSwipeRefreshLayout>(R.id.mSwipeRefreshWidget).setRefreshing(false)
        val items = Items()
        response.messages.forEach {
            items.add(it)
        }
        (activity.findViewById<SuperRecyclerView>(R.id.msg_content).adapter as MultiTypeAdapter).items = items
        activity.findViewById<SuperRecyclerView>(R.id.msg_content).adapter.notifyDataSetChanged()
    }

    override fun error(code: Int, errorInfo: String) {
        super.error(code, errorInfo)
        activity.findViewById<SuperSwipeRefreshLayout>(R.id.mSwipeRefreshWidget).setRefreshing(false)
    }
}
