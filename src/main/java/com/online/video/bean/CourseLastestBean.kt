/*
 * Gson bean for one updated course and its videos; each video carries its serials number, title
 * and url.
 */
package com.online.video.bean

import com.google.gson.annotations.SerializedName

class CourseLastestBean {
    @SerializedName("title")
    var title: String = ""
    @SerializedName("avatar")
    var avatar: String = ""
    @SerializedName("url")
    var url: String? = null
    /**
     * Nullable, unlike title and avatar, which default to an empty string.
     */
    @SerializedName("videos")
    var videos: List<CourseLastestBean.VideosBean>? = null

    class VideosBean {
        @SerializedName("serials")
        var serials: Int = 0
        @SerializedName("title")
        var title: String = ""
        @SerializedName("url")
        var url: String? = null
    }
}
