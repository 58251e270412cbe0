/*
 * Toggles following a post's author. It disables the button and updates the label and content at
 * once through changeGuanzhu. Then it sends followUser with the current user's id and the author's
 * id. FollowCallback re-enables the button and reverts the change on error.
 */
package com.online.video.adapter

import android.view.View
import android.widget.TextView
import com.online.video.VideoApp
import com.online.video.adapter.SheQuContentViewBinder.ContentViewHolder
import com.online.video.api.Services
import com.online.video.bean.SheQuContent

class FollowClickListener(
        val followLabel: TextView,
        val followButton: TextView,
        val owner: SheQuContentViewBinder,
        val content: SheQuContent,
        val holder: ContentViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The button stays disabled until FollowCallback runs, which blocks repeated taps during
        // the request.
        followButton.isEnabled = false
        // The pre-click value is kept for FollowCallback. Any nonzero value counts as followed, so
        // the click sets it to 0.
        val follow = content.follow
        if (follow != 0) {
            // 已关注，点击变成关注
            owner.changeGuanzhu(followLabel, content, 0)
        } else {
            // 未关注，点击变成已关注
            owner.changeGuanzhu(followLabel, content, 1)
        }
        Services.homeService.followUser(VideoApp.instance.userInfo.data.userId, content.userId)
                .compose(owner.requestTransformer())
                .enqueue(FollowCallback(this, follow))
    }
}
