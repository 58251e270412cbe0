/*
 * Renders the today-updates section as one row holding a count and an inner list. Each
 * SectionHolder gets its own inner adapter when it is created, and each bind swaps that adapter's
 * list and refreshes it. A course row loads its image, takes a click only when it has a url, and
 * uses changeChildren to grow or shrink its video lines to the number of videos, rebinding each
 * line through CourseVideoBinder.
 */
package com.online.video.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.h.extension.changeChildren
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.bean.CourseLastest
import com.online.video.bean.CourseLastestBean
import me.drakeet.multitype.ItemViewBinder

/**
 * Today's updates: the count from the server, then one row per course with its video lines.
 */
class CourseLastestBinder : ItemViewBinder<CourseLastest, CourseLastestBinder.SectionHolder>() {

    /** Layout of one video line; it holds the TextView tips. */
    fun layoutRes(): Int = R.layout.item_course_lastest_video

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SectionHolder {
        // Each holder gets its own inner adapter, which a recycled section keeps and reuses.
        return SectionHolder(inflater.inflate(R.layout.item_course_lastest, parent, false), Binder(this))
    }

    override fun onBindViewHolder(holder: SectionHolder, item: CourseLastest) {
        // For example, count 3 shows "今日更新 3".
        holder.count.text = "今日更新 ${item.count}"
        holder.binder.list = item.todayUpdateCourse
        // A full refresh: the inner list is rebound whole each time the section is bound.
        holder.binder.notifyDataSetChanged()
    }

    class SectionHolder(itemView: View, val binder: Binder) : RecyclerView.ViewHolder(itemView) {
        val count: TextView = itemView.findViewById(R.id.count)

        init {
            val list = itemView.findViewById<RecyclerView>(R.id.lastest_rv)
            list.layoutManager = LinearLayoutManager(itemView.context)
            // Disabled so the inner list scrolls with the outer one instead of taking nested
            // scrolling.
            list.isNestedScrollingEnabled = false
            list.adapter = binder
        }
    }

    /** Holder of one course row. */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** The courses of the section. */
    class Binder(val outer: CourseLastestBinder) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Empty until the section is first bound.
         */
        var list: List<CourseLastestBean> = emptyList()

        override fun getItemCount(): Int = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_lastest_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = list[position]
            val view = holder.itemView
            ImageLoader.getInstance().displayImage(bean.avatar, view.findViewById<ImageView>(R.id.image), option)
            view.findViewById<TextView>(R.id.title).text = bean.title
            // The listener is cleared otherwise, because a recycled row may still carry the
            // listener of an earlier course.
            if (!bean.url.isNullOrEmpty()) {
                view.setOnClickListener(CourseUrlClickListener(holder, this, bean))
            } else {
                view.setOnClickListener(null)
            }
            val videos = view.findViewById<LinearLayout>(R.id.videos)
            // A null video list counts as 0 and hides the container. For example, 3 videos in a
            // row holding 5 old lines removes 2 and rebinds the remaining 3.
            videos.changeChildren(bean.videos?.size,
                    LayoutInflateFunction(LayoutInflater.from(view.context), videos, this, bean),
                    CourseVideoBinder(this, bean))
        }
    }
}
