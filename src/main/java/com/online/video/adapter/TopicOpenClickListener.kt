/*
 * Launches HuaTiActivity with the post's momentId and author userId, the same target as
 * MomentOpenClickListener. Either view of a post leads to that page.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.activity.HuaTiActivity
import com.online.video.adapter.SheQuContentViewBinder.ContentViewHolder
import com.online.video.bean.SheQuContent

class TopicOpenClickListener(
        private val owner: SheQuContentViewBinder,
        private val content: SheQuContent,
        private val holder: ContentViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        HuaTiActivity.launch(v.context, content.momentId, content.userId)
    }
}
