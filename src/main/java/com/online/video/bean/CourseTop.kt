/*
 * Pairs the slide list with a search URL template built from the default Retrofit base URL, so
 * searches go to the same server as the API.
 */
package com.online.video.bean

import com.framework.okhttp.OkHttpFactory
import com.google.gson.annotations.SerializedName

/**
 * The slides row at the top of the course screen, with its search box.
 */
class CourseTop {
    var tags: List<CourseTop.CourseTopBean> = ArrayList()
    /**
     * The search page of the server: the URL-encoded query, then the user id.
     */
    var serach_url: String = OkHttpFactory.defaultRetrofit.baseUrl().toString() + "search?keyword=%s&user_id=%s"

    class CourseTopBean {
        @SerializedName("avatar")
        var avatar: String = ""
        @SerializedName("link")
        var link: String = ""
    }
}
