/*
 * Renders one CourseSort as a card that holds a nested two-column grid of its courses. Each outer
 * holder builds its own grid manager, spacing decoration and inner adapter once. On bind it hands
 * the course list to that adapter on a later message-loop turn. The inner adapter fills each
 * course cell with a 16:9 image, a title, a click that opens the course URL, and counter texts.
 * Which counter texts a cell gets depends on the item layout passed to the constructor.
 */
package com.online.video.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.baseview.BaseDividerDecoration
import com.online.video.baseview.GridDividerDecoration
import com.online.video.baseview.findViewById
import com.online.video.bean.CourseSort
import com.online.video.main.WebActivity
import me.drakeet.multitype.ItemViewBinder

/**
 * 课程分类展示
 */

class CourseSortViewBinder(val courseSortRes: Int = R.layout.item_course_sort, val courseSortBeanRes: Int = R.layout.item_course_sort_item) : ItemViewBinder<CourseSort, CourseSortViewBinder.CourseSortViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CourseSortViewHolder {
        val root = inflater.inflate(courseSortRes, parent, false)
        return CourseSortViewHolder(root)
    }

    override fun onBindViewHolder(holder: CourseSortViewHolder, subject: CourseSort) {
        // The list is swapped after this bind returns. Until the posted call runs, a recycled card
        // still shows the previous subject's courses.
        holder.itemView.post { holder.setPosts(subject, subject.courses) }

    }

    /**
     * This is inner so that the CourseSortAdapter it creates can read the binder's
     * courseSortBeanRes.
     */
    inner class CourseSortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val spanCount = 2
        private val courseRecyclerView: RecyclerView = itemView.findViewById(R.id.courseList)
        /**
         * Each holder gets its own manager, because a RecyclerView cannot share a layout manager
         * with another one.
         */
        private val mManager: GridLayoutManager = GridLayoutManager(itemView.context, spanCount)
        private val mItemDecoration = BaseDividerDecoration.newBuilder(itemView.context)
                .setDividerColor(R.color.transparent)
                .setDividerSize(R.dimen.dimen_26_dip)
                .setOrientation(3)
                .applyTo(GridDividerDecoration())
        private var adapter: CourseSortAdapter

        /**
         * This runs once per holder, so the decoration is added only once. Adding it on every bind
         * would stack the spacing.
         */
        init {
            courseRecyclerView.layoutManager = mManager
            courseRecyclerView.addItemDecoration(mItemDecoration)

            adapter = CourseSortAdapter()
            courseRecyclerView.adapter = adapter

        }

        /**
         * The whole list is replaced and every cell is rebound, whether or not the new list
         * differs from the old one.
         */
        fun setPosts(subject: CourseSort, posts: List<CourseSort.CourseSortBean>) {
            adapter.listData = posts
            adapter.subject = subject
            adapter.notifyDataSetChanged()
        }

    }

    inner class CourseSortAdapter : RecyclerView.Adapter<CourseViewHolder>() {
        /**
         * The list starts empty, so the grid shows no cells until setPosts runs.
         */
        var listData: List<CourseSort.CourseSortBean> = ArrayList()

        lateinit var subject: CourseSort

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
            val root = LayoutInflater.from(parent.context).inflate(courseSortBeanRes, parent, false)
            return CourseViewHolder(root)
        }

        override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
            val bean = listData[position]
            val view = holder.findViewById<ImageView>(R.id.image)
            // The image width is only known after layout, hence the post. For example, a width of
            // 321 px gives 321 * 9 / 16 = 180 px in integer division. The image is then loaded
            // with the shared rounded-corner option.
            view.post {
                val rLp = view.layoutParams
                rLp.height = view.width * 9 / 16
                view.layoutParams = rLp
                ImageLoader.getInstance().displayImage(bean.avatar, view, option)
            }

            holder.findViewById<TextView>(R.id.title).text = bean.title
            val url = bean.url
            // Rows whose bean has no URL lose the listener of an earlier bind, so they open nothing.
            if (!url.isNullOrEmpty()) {
                holder.itemView.setOnClickListener { WebActivity.launchWebActivity(holder.itemView.context, bean.url!!) }
            } else {
                holder.itemView.setOnClickListener(null)
            }
            //替换标签 只有在发现当显示的
            if (courseSortBeanRes == R.layout.item_course_sort_item_faxian) {
                // Only the faxian layout gets the description and the price line. For example,
                // totalSerials 12 and price 5 give "全12课时｜5金扣".
                holder.findViewById<TextView>(R.id.content).text = bean.description
                holder.findViewById<TextView>(R.id.count).text = bean.playTimes.toString() + "次学习"
                holder.findViewById<TextView>(R.id.jinbi).text = "全" + bean.totalSerials + "课时｜" + bean.price + "金扣"

            } else {
                // For example, currentSerial 3 and totalSerials 12 give "更新至3｜全12课时".
                holder.findViewById<TextView>(R.id.content).text = "更新至" + bean.currentSerial + "｜全" + bean.totalSerials + "课时"
                holder.findViewById<TextView>(R.id.count).text = bean.playTimes.toString() + "次使用"
            }
        }

        /**
         * The count follows the current listData, which keeps the positions passed to
         * onBindViewHolder in range.
         */
        override fun getItemCount(): Int {
            return listData.size
        }
    }

    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
