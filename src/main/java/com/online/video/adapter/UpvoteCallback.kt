/*
 * Finishes UpvoteClickListener's request. Success re-enables the button and reports the holder's
 * position to the owner's dataChanged. Error restores the saved upvote value and reverses the
 * count change.
 */
package com.online.video.adapter

import com.online.video.api.VideoAppCallBack
import com.online.video.bean.HttpResult

class UpvoteCallback(
        private val outer: UpvoteClickListener,
        private val upvote: Int
) : VideoAppCallBack<HttpResult>() {

    override fun onSuccess(response: HttpResult) {
        outer.upvoteButton.isEnabled = true
        outer.owner.dataChanged?.dataChanged(outer.owner.positionOf(outer.holder))
    }

    override fun onError(errorCode: Int, errorInfo: String) {
        super.onError(errorCode, errorInfo)
        outer.upvoteButton.isEnabled = true
        outer.content.upvote = upvote
        outer.upvoteBox.isChecked = outer.content.upvote == 1
        // The count moves to match the restored state. For example, a failed like sets upvote back
        // to 0, leaves the box unchecked and takes 11 back to 10.
        if (outer.upvoteBox.isChecked) {
            outer.content.upvateNum++
        } else {
            outer.content.upvateNum--
        }
        outer.upvoteBox.text = outer.content.upvateNum.toString()
    }
}
