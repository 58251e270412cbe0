/*
 * Opens a course video's url in WebActivity on click, starting from the bound text view's context.
 */
package com.online.video.adapter

import android.view.View
import android.widget.TextView
import com.online.video.bean.CourseLastestBean
import com.online.video.main.WebActivity

class VideoUrlClickListener(
        private val textView: TextView,
        private val video: CourseLastestBean.VideosBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        WebActivity.launchWebActivity(textView.context, video.url!!)
    }
}
