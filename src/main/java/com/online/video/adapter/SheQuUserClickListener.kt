/*
 * Opens the profile of a post's author. A click launches PersonActivity with the content's userId
 * from the clicked view's context.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.activity.PersonActivity
import com.online.video.adapter.SheQuContentViewBinder.ContentViewHolder
import com.online.video.bean.SheQuContent

class SheQuUserClickListener(
        private val owner: SheQuContentViewBinder,
        private val content: SheQuContent,
        private val holder: ContentViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        PersonActivity.launch(v.context,content.userId)
    }
}
