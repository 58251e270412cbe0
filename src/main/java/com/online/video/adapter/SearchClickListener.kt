/*
 * Opens WebActivity on a search url built from the EditText's trimmed text; empty or
 * whitespace-only input does nothing.
 */
package com.online.video.adapter

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.online.video.VideoApp
import com.online.video.bean.CourseTop
import com.online.video.main.WebActivity
import java.net.URLEncoder

class SearchClickListener(private val editText: EditText, private val courseTop: CourseTop, private val host: CourseTopBinder.Host) : View.OnClickListener {
    override fun onClick(v: View?) {
        val search = editText.text.toString().trim()
        if (!TextUtils.isEmpty(search)) {
            with(editText.context) {
                // serach_url is used as a format string: the first placeholder gets the
                // URL-encoded query and the second the user id, so "a b" arrives as "a+b".
                val url = String.format(courseTop.serach_url, URLEncoder.encode(search), VideoApp.instance.userInfo.data.userId)
                WebActivity.launchWebActivity(this, url)
            }
        }
    }
}
