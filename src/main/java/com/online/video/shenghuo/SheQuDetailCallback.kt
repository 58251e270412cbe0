/*
 * Applies a freshly fetched moment to the feed after an item change. Every loaded moment by the
 * same user takes the new follow state, and the moment with the matching id is overwritten with
 * the server's copy. Each changed row is notified separately.
 */
package com.online.video.shenghuo

import com.online.video.api.VideoAppCallBack
import com.online.video.bean.SheQuContent
import com.online.video.bean.SheQuDetail

class SheQuDetailCallback(
    private val listener: SheQuItemChangeListener,
    private val position: Int
) : VideoAppCallBack<SheQuDetail>() {
    override fun onSuccess(response: SheQuDetail) {
        // The server's copy of the moment drives the update.
        val content = response.moment
        // The position only guards against a list that has shrunk since the request was made.
        // Items are matched by user id and moment id, not by index.
        if (position < listener.fragment.adapter.items.size) {
            // Sync the follow state and content to every item of the same user
            listener.fragment.adapter.items.forEachIndexed { index, item ->
                if (item is SheQuContent) {
                    if (item.userId == content.userId) {
                        if (item.follow != content.follow) {
                            item.follow = content.follow
                            listener.fragment.adapter.notifyItemChanged(index)
                        }

                        if (item.momentId == content.momentId) {
                            item.copyFrom(content)
                            listener.fragment.adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

}
