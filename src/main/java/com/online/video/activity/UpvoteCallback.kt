/*
 * Finishes an upvote request started by UpvoteClickListener by re-enabling the dianzhan control.
 * On error it also restores the moment's upvote to the value saved before the click and sets the
 * checkbox to match.
 */
package com.online.video.activity

import com.online.video.R
import com.online.video.bean.HttpResult
import com.online.video.api.VideoAppCallBack
import com.online.video.view.CheckBoxDrawable

class UpvoteCallback(val  parent: UpvoteClickListener,val upvote:Int): VideoAppCallBack<HttpResult>(){

    override fun onSuccess(response: HttpResult) {
        parent.refreshCallback.activity.findViewById<CheckBoxDrawable>(R.id.dianzhan).isEnabled  = true

    }

    override fun error(code: Int, errorInfo: String) {
        super.error(code, errorInfo)
        parent.refreshCallback.activity.findViewById<CheckBoxDrawable>(R.id.dianzhan).isEnabled  = true
        parent.moment.upvote = upvote
        parent.drawable.setChecked(parent.moment.upvote ==1)
    }

}
