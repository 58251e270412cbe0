/*
 * Binds a CourseStudying item into a RecyclerView row for the multitype ItemViewBinder.
 * onCreateViewHolder inflates the given layout, which is item_course_studying by default, and
 * onBindViewHolder fills in the title, description, avatar, title color and click target. Rows are
 * recycled, so the title color and click listener are set in both branches and an earlier item's
 * value does not stay behind.
 */
package com.online.video.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.baseview.findViewById
import com.online.video.bean.CourseStudying
import com.online.video.main.WebActivity
import me.drakeet.multitype.ItemViewBinder

class CourseStudyingViewBinder(val layoutRes: Int = R.layout.item_course_studying) : ItemViewBinder<CourseStudying, CourseStudyingViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, courseStudying: CourseStudying) {
        holder.findViewById<TextView>(R.id.tip1).text = courseStudying.title
        holder.findViewById<TextView>(R.id.tip2).text = courseStudying.description
        val imageView = holder.findViewById<ImageView>(R.id.head)
        val avatar = courseStudying.avatar
        // With no avatar, the placeholder depends on isStudying. A non-empty avatar goes to the image loader
        // instead, and no background is set here.
        if (TextUtils.isEmpty(avatar)) {
            if (courseStudying.isStudying) {
                imageView.setBackgroundResource(R.drawable.course_studying)
            } else {
                imageView.setBackgroundResource(R.drawable.course_studying2)
            }
        } else {
            ImageLoader.getInstance().displayImage(courseStudying.avatar, imageView, VideoApp.circle_option)
        }
        // Studying rows get the grey #646464 title and the others get black, so every bind
        // overwrites the color left by a reused holder.
        if (!courseStudying.isStudying) {
            holder.findViewById<TextView>(R.id.tip1).setTextColor(Color.parseColor("#000000"))
        } else {
            holder.findViewById<TextView>(R.id.tip1).setTextColor(Color.parseColor("#646464"))
        }

        val url = courseStudying.url
        // A null or empty url clears the click listener of an earlier bind.
        if (!TextUtils.isEmpty(url)) {
            holder.itemView.setOnClickListener {
                with(holder.itemView.context) {
                    // The lambda captures this item, so a click opens the url checked as non-empty
                    // above, launched with the row's context.
                    WebActivity.launchWebActivity(this, courseStudying.url!!)
                }
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * The holder is empty; each bind looks its views up again through the baseview findViewById
     * extension.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
