/*
 * Binds the head of the course list. Each bind stores the slides on the holder, gives the
 * ViewPager a new BannerAdapter that reads them, and wires the search box and the search icon with
 * the bound CourseTop. The holder also serves as the Host the listeners act for.
 */
package com.online.video.adapter

import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.bean.CourseTop
import me.drakeet.multitype.ItemViewBinder

/**
 * Head of the course list: a 16:9 banner of the slides with a search box over it.
 */
class CourseTopBinder : ItemViewBinder<CourseTop, CourseTopBinder.ViewHolder>() {

    /** Whoever the search listeners act for. */
    interface Host

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_course_top, parent, false)
        // Once per holder: each run adds the status bar height to the search bar's margin again.
        root.post(AdjustVideoLayoutRunnable(root))
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, courseTop: CourseTop) {
        // Set before the adapter, so that getCount sees the new list.
        holder.slides = courseTop.tags
        // A fresh adapter on each bind makes the pager drop the pages built from the previous
        // slides.
        holder.banner.adapter = BannerAdapter(holder)
        // The keyboard action and the icon tap get separate listeners built from the same inputs.
        holder.searchEt.setOnEditorActionListener(SearchEditorActionListener(holder.searchEt, courseTop, holder))
        holder.searchIv.setOnClickListener(SearchClickListener(holder.searchEt, courseTop, holder))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Host {
        val banner: ViewPager = itemView.findViewById(R.id.course_top)
        val searchEt: EditText = itemView.findViewById(R.id.seach_et)
        val searchIv: View = itemView.findViewById(R.id.search_iv)
        /**
         * Typed as Any; BannerAdapter casts each slide to CourseTop.CourseTopBean.
         */
        var slides: List<Any> = emptyList()

        /** The slides bound now. */
        fun getItems(): List<Any> = slides
    }

    /** One picture page per slide; a tap opens the slide's link. */
    class BannerAdapter(private val holder: ViewHolder) : PagerAdapter() {
        override fun getCount(): Int = holder.getItems().size

        /**
         * Each page's key object is its own ImageView, so comparing identity is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * Pages are built in code, one cropped ImageView per slide; with 3 slides, for example,
         * the pager asks for positions 0 to 2.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // A slide that is not a CourseTopBean throws ClassCastException here.
            val bean = holder.getItems()[position] as CourseTop.CourseTopBean
            ImageLoader.getInstance().displayImage(bean.avatar, imageView)
            imageView.setOnClickListener(CourseTopClickListener(holder, container, position))
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the ImageView returned by instantiateItem, and removing it undoes that
            // method's addView.
            container.removeView(obj as View)
        }
    }
}
