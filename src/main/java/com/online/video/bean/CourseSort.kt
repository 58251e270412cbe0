/*
 * Gson bean for a sorted course list, where each CourseSortBean holds one course's card data.
 */
package com.online.video.bean

import com.google.gson.annotations.SerializedName

class CourseSort {
    var courses: List<CourseSort.CourseSortBean> = ArrayList()

    class CourseSortBean {
        @SerializedName("avatar")
        var avatar: String = ""
        @SerializedName("title")
        var title: String = ""
        @SerializedName("url")
        var url: String? = null
        @SerializedName("description")
        var description: String = ""
        // The snake-case keys from the server map to camel-case properties here.
        @SerializedName("play_times")
        var playTimes: Int = 0
        @SerializedName("total_serials")
        var totalSerials: Int = 0
        @SerializedName("current_serial")
        var currentSerial: Int = 0
        // price is kept as the server's string, not parsed into a number.
        @SerializedName("price")
        var price: String = ""
    }
}
