/*
 * Holds a count and a list of CourseLastestBean, defaulting to 0 and an empty list.
 */
package com.online.video.bean

class CourseLastest {
    var count: Int = 0
    var todayUpdateCourse: List<CourseLastestBean> = ArrayList()
}
