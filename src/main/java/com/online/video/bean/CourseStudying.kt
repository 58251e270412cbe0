/*
 * Gson bean for one course in study, plus a display flag that is set in code rather than parsed.
 */
package com.online.video.bean

import com.google.gson.annotations.SerializedName

class CourseStudying {
    @SerializedName("title")
    var title: String = ""
    @SerializedName("description")
    var description: String = ""
    @SerializedName("avatar")
    var avatar: String? = null
    @SerializedName("url")
    var url: String? = null
    /**
     * Set by the list builder: the current video is studying, the next one is not.
     */
    var isStudying: Boolean = false

    /**
     * True when there is a title or a non-empty url. With both empty, the item reports that it
     * need not be shown.
     */
    fun needShowed(): Boolean = title.isNotEmpty() || !url.isNullOrEmpty()
}
