/*
 * Shows a section header row: the item's title and subtitle go into two text views, and an "all
 * courses" view appears only when the item has a URL. Tapping that view opens the URL in
 * WebActivity.
 */
package com.online.video.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.online.video.R
import com.online.video.baseview.findViewById
import com.online.video.bean.CourseSortTitle
import com.online.video.main.WebActivity
import me.drakeet.multitype.ItemViewBinder

class CourseSortTitleViewBinder(val layoutRes: Int = R.layout.item_course_sort_title) : ItemViewBinder<CourseSortTitle, CourseSortTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CourseSortTitleViewBinder.ViewHolder {
        val root = inflater.inflate(layoutRes, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, courseSortTitle: CourseSortTitle) {
        val p = holder.itemView.layoutParams
        holder.itemView.layoutParams = p

        val url = courseSortTitle.url
        // Visibility is set on both branches because holders are recycled, so a header with no URL
        // must undo the VISIBLE left by an earlier bind. In the else branch the old click listener
        // stays attached, but a GONE view takes no touches.
        if (!url.isNullOrEmpty()) {
            holder.findViewById<View>(R.id.allCourse).visibility = View.VISIBLE
            holder.findViewById<View>(R.id.allCourse).setOnClickListener { WebActivity.launchWebActivity(holder.itemView.context, courseSortTitle.url) }
        } else {
            holder.findViewById<View>(R.id.allCourse).visibility = View.GONE
        }
        holder.findViewById<TextView>(R.id.title).text = courseSortTitle.title
        holder.findViewById<TextView>(R.id.tip).text = courseSortTitle.subtitle
    }

    /**
     * This holder keeps no view references; each bind looks its views up again through the
     * findViewById extension.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

}
