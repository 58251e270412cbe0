/*
 * Toggles a like on a post optimistically. The count and upvote follow upvoteBox's checked state
 * before upvoteMoment is sent. UpvoteCallback re-enables the button and undoes both changes if the
 * request fails.
 */
package com.online.video.adapter

import android.view.View
import android.widget.CheckBox
import com.online.video.VideoApp
import com.online.video.adapter.SheQuContentViewBinder.ContentViewHolder
import com.online.video.api.Services
import com.online.video.bean.SheQuContent

class UpvoteClickListener(
        val upvoteBox: CheckBox,
        val upvoteButton: CheckBox,
        val owner: SheQuContentViewBinder,
        val content: SheQuContent,
        val holder: ContentViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The button stays disabled until UpvoteCallback runs, so a second tap cannot start
        // another request.
        upvoteButton.isEnabled = false
        // isChecked is read as the new state. A checked box raises the count, for example from 10
        // to 11.
        if (upvoteBox.isChecked) {
            content.upvateNum++
        } else {
            content.upvateNum--
        }
        upvoteBox.text = content.upvateNum.toString()
        // The old value is saved so that UpvoteCallback can restore it and reverse the count on
        // error.
        val upvote = content.upvote
        content.upvote = if (upvoteBox.isChecked) 1 else 0
        Services.homeService.upvoteMoment(VideoApp.instance.userInfo.data.userId, content.momentId)
                .compose(owner.requestTransformer())
                .enqueue(UpvoteCallback(this, upvote))
    }
}
