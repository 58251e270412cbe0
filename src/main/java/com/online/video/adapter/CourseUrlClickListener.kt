/*
 * Opens the course bean's url in WebActivity when the view is clicked, starting the activity from
 * the row holder's item view context.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.bean.CourseLastestBean
import com.online.video.main.WebActivity

class CourseUrlClickListener(
        private val holder: CourseLastestBinder.ViewHolder,
        private val parent: CourseLastestBinder.Binder,
        private val bean: CourseLastestBean
):View.OnClickListener {

    override fun onClick(v: View) {
        WebActivity.launchWebActivity(holder.itemView.context,bean.url!!)
    }
}
