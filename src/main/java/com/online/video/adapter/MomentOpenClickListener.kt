/*
 * Opens HuaTiActivity for the clicked post, passing the content's momentId and author userId. It
 * starts the activity from the clicked view's context.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.activity.HuaTiActivity
import com.online.video.adapter.SheQuContentViewBinder.ContentViewHolder
import com.online.video.bean.SheQuContent

class MomentOpenClickListener(
        private val owner: SheQuContentViewBinder,
        private val content: SheQuContent,
        private val holder: ContentViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        HuaTiActivity.launch(v.context, content.momentId, content.userId)
    }
}
