/*
 * Turns a FaxianBean reply into the fragment's rows, replaces the adapter's items with them and
 * stops the refresh spinner. A reply whose code is not 0 goes to error instead, so the old rows
 * stay on screen.
 */
package com.online.video.main

import com.framework.MySimpleCallback
import com.h.extension.showToast
import com.online.video.R
import com.online.video.bean.CourseLastest
import com.online.video.bean.CourseSort
import com.online.video.bean.CourseSortTitle
import com.online.video.bean.CourseStudyingTitle
import com.online.video.bean.CourseTop
import com.online.video.bean.FaxianBean
import com.online.video.bean.FaxianGroup
import com.online.video.bean.ViewSpace

/**
 * Builds the discovery list in display order, the way CourseRefreshCallback builds the course list.
 */
class FaxianRefreshCallback(val fragment: FaxianFragment) : MySimpleCallback<FaxianBean> {
    override fun success(response: FaxianBean) {
        // A non-zero code is handled like a failed request, and the server's msg is shown as the
        // toast.
        if (response.code != 0) {
            error(response.code, response.msg)
            return
        }
        val datas = ArrayList<Any>()
        // The top row is always added, with an empty tag list when topBean is null.
        datas.add(CourseTop().apply { tags = response.topBean ?: emptyList() })
        datas.add(ViewSpace(R.dimen.dimen_38_dip))
        if (!response.tags.isNullOrEmpty()) {
            datas.add(FaxianGroup().apply { tags = response.tags })
        }
        // Added as returned, not wrapped, so its class must be one the adapter has registered.
        if (response.categories != null) {
            datas.add(response.categories)
        }
        // Each optional section adds its own 66dip gap and is skipped when empty or null. Example:
        // with only tags and hotResources present, the rows are CourseTop, a 38dip gap,
        // FaxianGroup, a 66dip gap, the 热门资源 title, each hot resource, and the closing 77dip gap.
        if (!response.recommandResources.isNullOrEmpty()) {
            datas.add(ViewSpace(R.dimen.dimen_66_dip))
            datas.add(CourseSortTitle("推荐资源", "精选优质资源  为您推荐"))
            datas.add(CourseSort().apply { courses = response.recommandResources })
        }
        if (!response.todayUpdates.isNullOrEmpty()) {
            datas.add(ViewSpace(R.dimen.dimen_66_dip))
            datas.add(CourseLastest().apply {
                count = response.todayUpdatesCount
                todayUpdateCourse = response.todayUpdates
            })
        }
        if (!response.guessYouLike.isNullOrEmpty()) {
            datas.add(ViewSpace(R.dimen.dimen_66_dip))
            datas.add(CourseStudyingTitle("猜你喜欢", "根据您的学习记录推荐"))
            datas.addAll(response.guessYouLike)
        }
        if (!response.hotResources.isNullOrEmpty()) {
            datas.add(ViewSpace(R.dimen.dimen_66_dip))
            datas.add(CourseStudyingTitle("热门资源", "汇总所有用户近期使用的资源"))
            datas.addAll(response.hotResources)
        }
        datas.add(ViewSpace(R.dimen.dimen_77_dip))
        fragment.adapter.items = datas
        fragment.adapter.notifyDataSetChanged()
        fragment.mSwipeRefreshWidget.isRefreshing = false
    }

    override fun error(errorCode: Int, errorInfo: String) {
        // context is null once the fragment has left its activity; the toast is then skipped, but
        // the spinner is still stopped.
        fragment.context?.showToast(errorInfo)
        fragment.mSwipeRefreshWidget.isRefreshing = false
    }
}
