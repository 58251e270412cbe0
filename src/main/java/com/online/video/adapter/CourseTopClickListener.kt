/*
 * Opens WebActivity on the link of the CourseTopBean at the position given at construction. The
 * bean is read from the holder's items at click time and launched with the container's context.
 */
package com.online.video.adapter

import android.view.View
import android.view.ViewGroup
import com.online.video.bean.CourseTop
import com.online.video.main.WebActivity

class CourseTopClickListener(private val holder: CourseTopBinder.ViewHolder,
                             private val container: ViewGroup, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(container.context) {
            WebActivity.launchWebActivity(this, (holder.getItems()[position] as CourseTop.CourseTopBean).link)
        }
    }
}
