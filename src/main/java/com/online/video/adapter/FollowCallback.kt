/*
 * Finishes FollowClickListener's request. Both paths re-enable the button. Success tells the
 * owner's dataChanged the holder's position. Error puts back the follow value saved before the
 * tap.
 */
package com.online.video.adapter

import com.online.video.api.VideoAppCallBack
import com.online.video.bean.HttpResult

class FollowCallback(
        private val outer: FollowClickListener,
        private val follow: Int
) : VideoAppCallBack<HttpResult>() {

    override fun onSuccess(response: HttpResult) {
        outer.followButton.isEnabled = true
        outer.owner.dataChanged?.dataChanged(outer.owner.positionOf(outer.holder))
    }

    override fun onError(errorCode: Int, errorInfo: String) {
        super.onError(errorCode, errorInfo)
        outer.followButton.isEnabled = true
        // follow holds the state from before the optimistic change, so this undoes the label and
        // content update.
        outer.owner.changeGuanzhu(outer.followLabel, outer.content, follow)
    }
}
