/*
 * Discovery tab built on the course tab's layout and scroll behaviour. onActivityCreated sets up
 * the multi-type adapter, the scroll listener, the refresh spinner and a transparent title bar.
 * After that, each onVisible or pull-to-refresh calls loadData. FaxianRefreshCallback turns the
 * reply into list rows and stops the spinner. The callback reads adapter and mSwipeRefreshWidget,
 * so both must be set before the first load.
 */
package com.online.video.main

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.online.video.OnKeyDownFragment
import com.online.video.R
import com.online.video.ResourceIds
import com.online.video.VideoApp
import com.online.video.adapter.CourseLastestBinder
import com.online.video.adapter.CourseSortTitleViewBinder
import com.online.video.adapter.CourseSortViewBinder
import com.online.video.adapter.CourseStudyingTitleBinder
import com.online.video.adapter.CourseStudyingViewBinder
import com.online.video.adapter.CourseTopBinder
import com.online.video.adapter.FaxianGroupBinder
import com.online.video.adapter.FaxianZhuantiViewBinder
import com.online.video.adapter.ViewSpaceBinder
import com.online.video.api.Services
import com.online.video.bean.CourseLastest
import com.online.video.bean.CourseSort
import com.online.video.bean.CourseSortTitle
import com.online.video.bean.CourseStudying
import com.online.video.bean.CourseStudyingTitle
import com.online.video.bean.CourseTop
import com.online.video.bean.FaxianGroup
import com.online.video.bean.FaxianZhuanti
import com.online.video.bean.ViewSpace
import com.online.video.view.SuperRecyclerView
import com.online.video.view.TitleBarView
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 发现: discovery sections in one list, laid out like the course tab. Data loads on pull-to-refresh
 * and every time the fragment becomes visible; no login is needed.
 */
class FaxianFragment : OnKeyDownFragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var adapter: MultiTypeAdapter
    lateinit var mSwipeRefreshWidget: SwipeRefreshLayout

    /**
     * Inflates the course tab's layout, so every id looked up below belongs to fragment_course.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_course, container, false)
    }

    override fun onRefresh() {
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every row class that FaxianRefreshCallback adds must be registered here, because
        // MultiTypeAdapter picks a row's binder by its class.
        adapter = MultiTypeAdapter()
        adapter.register(CourseTop::class.java, CourseTopBinder())
        adapter.register(FaxianGroup::class.java, FaxianGroupBinder())
        adapter.register(FaxianZhuanti::class.java, FaxianZhuantiViewBinder())
        adapter.register(CourseSortTitle::class.java, CourseSortTitleViewBinder())
        adapter.register(CourseSort::class.java, CourseSortViewBinder(R.layout.item_course_sort, R.layout.item_course_sort_item_faxian))
        adapter.register(CourseStudyingTitle::class.java, CourseStudyingTitleBinder())
        adapter.register(CourseStudying::class.java, CourseStudyingViewBinder())
        adapter.register(CourseLastest::class.java, CourseLastestBinder())
        adapter.register(ViewSpace::class.java, ViewSpaceBinder())
        val list = requireView().findViewById<SuperRecyclerView>(ResourceIds.Id.mlist)
        list.adapter = adapter
        // CourseListListener enables the swipe spinner only at the top of the list and fades the
        // title bar in as the list scrolls.
        list.addOnScrollListener(CourseListListener(this))
        mSwipeRefreshWidget = requireView().findViewById(R.id.swipe_refresh_widget)
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4)
        mSwipeRefreshWidget.setOnRefreshListener(this)
        val titleBar = requireView().findViewById<TitleBarView>(ResourceIds.Id.mTitleBar)
        // Starts fully transparent, the same alpha CourseListListener computes before anything has
        // scrolled.
        titleBar.alpha = 0f
        titleBar.fitsSystemWindow()
        // INVISIBLE rather than GONE, so the hidden back view still takes its space in the bar's
        // layout.
        titleBar.findViewById<RelativeLayout>(ResourceIds.Id.back).visibility = View.INVISIBLE
        titleBar.setTitle("发现")
        // Returning true marks every touch on the title bar as consumed.
        titleBar.setOnTouchListener { _, _ -> true }
    }

    private fun loadData() {
        // Sends the current user's id from VideoApp; FaxianRefreshCallback receives the reply.
        Services.homeService.getDiscoveryData(VideoApp.instance.userInfo.data.userId)
            .enqueueUntilDestroy(lifecycle)
            .enqueue(FaxianRefreshCallback(this))
    }

    override fun onVisible(isOnResume: Boolean) {
        super.onVisible(isOnResume)
        // A load is already running, from a pull or an earlier onVisible, so no second request is
        // started.
        if (mSwipeRefreshWidget.isRefreshing) {
            return
        }
        // Shows the spinner by hand, as a pull would, so the callback's isRefreshing = false
        // closes it on success and on error alike.
        mSwipeRefreshWidget.isRefreshing = true
        loadData()
    }
}
