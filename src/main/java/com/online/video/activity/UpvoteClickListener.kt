/*
 * Sends an upvote toggle for one moment. The dianzhan control is disabled until UpvoteCallback
 * re-enables it. The moment's upvote field is set from the checkbox before the request, and the
 * previous value goes to the callback for rollback on error.
 */
package com.online.video.activity

import android.view.View
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.SheQuContent
import com.online.video.api.Services
import com.online.video.view.CheckBoxDrawable

class UpvoteClickListener(val drawable: CheckBoxDrawable,
           val refreshCallback: HuaTiRefreshCallback,
           val moment: SheQuContent) : View.OnClickListener {

    override fun onClick(view: View?) {
        refreshCallback.activity.findViewById<CheckBoxDrawable>(R.id.dianzhan).isEnabled = false

        // Saved before the update so that UpvoteCallback can restore it if the request fails.
        var upvote = moment.upvote
        // Example: a checked box gives 1 and an unchecked box gives 0, read as the box stands when
        // this listener runs.
        moment.upvote = if (drawable.isChecked) 1
        else 0

        Services.videoService
                .praiseMoment(VideoApp.instance.userInfo.data.userId
                        ,moment.momentId).enqueueUntilDestroy(refreshCallback.activity.lifecycle)
                .enqueue(UpvoteCallback(this,upvote))
    }
}
