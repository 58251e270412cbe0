/*
 * Reuses the shared sort-title layout and hides its all-courses link once, when the holder is
 * created, since no bind shows the link again.
 */
package com.online.video.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.online.video.R
import com.online.video.bean.CourseStudyingTitle
import me.drakeet.multitype.ItemViewBinder

/**
 * Section title of the courses in use: a title and a subtitle, with no all-courses link.
 */
class CourseStudyingTitleBinder : ItemViewBinder<CourseStudyingTitle, CourseStudyingTitleBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_course_sort_title, parent, false)
        // Done at creation rather than at bind, because holders of this binder always need the
        // link gone.
        root.findViewById<View>(R.id.allCourse).visibility = View.GONE
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CourseStudyingTitle) {
        // Each bind looks the views up again, because the holder caches no child views.
        holder.itemView.findViewById<TextView>(R.id.title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tip).text = item.subtitle
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
