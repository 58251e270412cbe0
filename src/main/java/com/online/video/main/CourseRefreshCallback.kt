/*
 * Turns a course-data reply into the ordered row list that CourseFragment shows, then ends that
 * fragment's refresh. On a zero code, success builds a fresh list from top to bottom, with spacer
 * rows between sections. Two of the sections are included only when their data is present, and the
 * finished list replaces the adapter's items wholesale. A non-zero code goes through error, which
 * shows the message as a toast, and both paths stop the spinner.
 */
package com.online.video.main

import com.framework.MySimpleCallback
import com.h.extension.showToast
import com.online.video.R
import com.online.video.bean.CourseBean
import com.online.video.bean.CourseLastest
import com.online.video.bean.CourseSort
import com.online.video.bean.CourseSortTitle
import com.online.video.bean.CourseStudyingTitle
import com.online.video.bean.CourseTop
import com.online.video.bean.ViewSpace

class CourseRefreshCallback(val fragment: CourseFragment) : MySimpleCallback<CourseBean> {
    override fun success(response: CourseBean) {
        // Any non-zero code counts as failure and is handed to error with the reply's message.
        if (response.code != 0) {
            error(response.code, response.msg)
        } else {
            // Row order here is display order. For example, if the current video is shown, the
            // next video is hidden and nothing was updated today, the list has 11 rows: top,
            // spacer, system title, course sort, spacer, studying title, current video, spacer,
            // hot title, hot sort and bottom spacer.
            val datas = ArrayList<Any>()
            datas.add(CourseTop().apply {
                tags = response.topBean
            })

            datas.add(
                ViewSpace(
                    R.dimen.dimen_38_dip
                )
            )
            datas.add(
                CourseSortTitle(
                    "课程体系",
                    "全方位提升课堂教学品质"
                ).apply {
                    // Only the system title carries a link, taken from allCourses; the hot-courses
                    // title further down is built without one.
                    url = response.allCourses
                }
            )
            datas.add(
                CourseSort().apply {
                    courses = response.courses
                }
            )


            // 当前正在学习信息
            if (response.currentVideo.needShowed() || response.nextVideo.needShowed()) {
                datas.add(
                    ViewSpace(
                        R.dimen.dimen_66_dip
                    )
                )
                datas.add(
                    CourseStudyingTitle(
                        "您正在使用的课程",
                        "列出您上节课已使用与即将使用的课程"
                    )
                )

                if (response.currentVideo.needShowed()) {
                    // The reply's own objects are added after isStudying is set on them in place:
                    // true for the current video and false for the next one.
                    datas.add(response.currentVideo.apply {
                        isStudying = true
                    })
                }

                if (response.nextVideo.needShowed()) {
                    datas.add(response.nextVideo.apply {
                        isStudying = false
                    })
                }

            }

            // 最新的信息
            if (response.todayUpdateCourse.size > 0) {
                // The section is skipped when the list is empty. The count it shows comes from the
                // separate todayUpdateCourseCount field, not from the list size.
                datas.add(
                    ViewSpace(
                        R.dimen.dimen_66_dip
                    )
                )
                datas.add(CourseLastest().apply {
                    this.count = response.todayUpdateCourseCount
                    this.todayUpdateCourse = response.todayUpdateCourse
                })
            }

            // 热门课程
            datas.add(
                ViewSpace(
                    R.dimen.dimen_66_dip
                )
            )
            datas.add(
                CourseSortTitle(
                    "热门课程",
                    "汇总所有用户近期使用的课程  为您推荐"
                )
            )
            datas.add(
                CourseSort().apply {
                    courses = response.hotCourses
                }
            )
            datas.add(
                ViewSpace(
                    R.dimen.dimen_77_dip
                )
            )

            // Replacing the list and calling notifyDataSetChanged redraws every row, and nothing
            // from the previous load is kept.
            fragment.adapter.items = datas
            fragment.adapter.notifyDataSetChanged()
        }
        fragment.mSwipeRefreshWidget.isRefreshing = false
    }

    override fun error(errorCode: Int, errorInfo: String) {
        fragment.context!!.showToast(errorInfo)
        // The error path stops the spinner too, so a reported failure does not leave it spinning.
        fragment.mSwipeRefreshWidget.isRefreshing = false
    }
}
