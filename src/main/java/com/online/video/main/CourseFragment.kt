/*
 * Shows the course home screen as a pull-to-refresh list whose rows are of mixed types, each drawn
 * by its own binder. onActivityCreated builds the adapter and wires up the list, the refresh
 * widget and the title bar. After that, becoming visible or a pull gesture calls loadData, which
 * either requests course data or asks the host activity to show a login prompt.
 * CourseRefreshCallback writes straight into the adapter and mSwipeRefreshWidget fields, so both
 * must be set before any load starts.
 */
package com.online.video.main

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.online.video.adapter.ViewSpaceBinder
import com.online.video.bean.CourseLastest
import com.online.video.bean.CourseSort
import com.online.video.bean.CourseSortTitle
import com.online.video.bean.CourseStudying
import com.online.video.bean.CourseStudyingTitle
import com.online.video.bean.CourseTop
import com.online.video.bean.ViewSpace
import com.online.video.api.Services
import com.online.video.view.SuperRecyclerView
import com.online.video.view.TitleBarView
import me.drakeet.multitype.MultiTypeAdapter

class CourseFragment : OnKeyDownFragment() ,SwipeRefreshLayout.OnRefreshListener {
    /**
     * CourseRefreshCallback reads this and replaces its whole item list on each successful load.
     */
    lateinit var adapter: MultiTypeAdapter
    /**
     * Its refreshing flag doubles as an in-flight marker: onVisible skips loading while it is set,
     * and the logged-out branch and the callback's success and error paths all clear it.
     */
    lateinit var mSwipeRefreshWidget: SwipeRefreshLayout
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_course, container, false)
    }


    override fun onRefresh() {
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each bean class maps to one binder, so a new row type needs a registration here as well
        // as a place in CourseRefreshCallback.
        adapter = MultiTypeAdapter()
        adapter.register(
            CourseTop::class.java,
            CourseTopBinder()
        )
        adapter.register(
            CourseSortTitle::class.java,
            CourseSortTitleViewBinder()
        )
        adapter.register(
            CourseSort::class.java,
            CourseSortViewBinder()
        )
        adapter.register(
            CourseStudyingTitle::class.java,
            CourseStudyingTitleBinder()
        )
        adapter.register(
            CourseStudying::class.java,
            CourseStudyingViewBinder()
        )
        adapter.register(
            CourseLastest::class.java,
            CourseLastestBinder()
        )
        adapter.register(
            ViewSpace::class.java,
            ViewSpaceBinder()
        )
        view!!.findViewById<SuperRecyclerView>(ResourceIds.Id.mlist).adapter = adapter
        view!!.findViewById<SuperRecyclerView>(ResourceIds.Id.mlist)
            .addOnScrollListener(CourseListListener(this))
        mSwipeRefreshWidget  = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_widget)
        mSwipeRefreshWidget.setColorScheme(
            R.color.color1,
            R.color.color2,
            R.color.color3,
            R.color.color4)
        mSwipeRefreshWidget.setOnRefreshListener(this)
        view!!.findViewById<TitleBarView>(ResourceIds.Id.mTitleBar).setAlpha(0f)
        view!!.findViewById<TitleBarView>(ResourceIds.Id.mTitleBar).fitsSystemWindow()
        view!!.findViewById<TitleBarView>(ResourceIds.Id.mTitleBar).findViewById<RelativeLayout>(ResourceIds.Id.back)
            .setVisibility(
                View.INVISIBLE
            )
        view!!.findViewById<TitleBarView>(ResourceIds.Id.mTitleBar).findViewById<TextView>(ResourceIds.Id.mTitleTv)
            .setText("课程")
        // Returning true consumes every touch on the title bar, so touches are not passed on to
        // views behind it.
        view!!.findViewById<TitleBarView>(ResourceIds.Id.mTitleBar).setOnTouchListener { v, event -> true }
    }


    private fun  loadData(){

        // The cast assumes the host activity is MainActivity and would throw a ClassCastException
        // under any other host.
        if(VideoApp.instance.isLogin()){
            (context as MainActivity).dismissLoginDialog()
            // The request uses the stored user's id, which UserInfoCallback replaces whenever user
            // info arrives; enqueueUntilDestroy binds the call to this fragment's lifecycle before
            // the callback is attached.
            Services.homeService.getCourseData(VideoApp.instance.userInfo.data.userId)
                .enqueueUntilDestroy(lifecycle)
                .enqueue(CourseRefreshCallback(this))
        } else{
            (context as MainActivity).showLoginDialog()
            // No request is made on this branch, so the spinner has to be stopped here directly.
            mSwipeRefreshWidget.setRefreshing(false)
        }
    }

    override fun onVisible(isOnResume: Boolean) {
        super.onVisible(isOnResume)
        // A pull refresh or an earlier visit may already have a request running, so a second one
        // is not started.
        if (mSwipeRefreshWidget.isRefreshing()) {
            return
        }
        // Setting the spinner in code does not fire onRefresh, so loadData is called explicitly.
        mSwipeRefreshWidget.setRefreshing(true)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
