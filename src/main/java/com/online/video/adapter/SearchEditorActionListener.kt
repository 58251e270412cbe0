/*
 * Runs the same search as SearchClickListener, but only when the keyboard's search action fires on
 * the EditText; other actions and blank text do nothing.
 */
package com.online.video.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.online.video.VideoApp
import com.online.video.bean.CourseTop
import com.online.video.main.WebActivity
import java.net.URLEncoder

class SearchEditorActionListener(private val editText: EditText,
                                 private val courseTop: CourseTop, private val host: CourseTopBinder.Host) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val search = editText.text.toString().trim()
        if (!TextUtils.isEmpty(search) && actionId == EditorInfo.IME_ACTION_SEARCH) {
            with(editText.context) {
                val url = String.format(courseTop.serach_url, URLEncoder.encode(search), VideoApp.instance.userInfo.data.userId)
                WebActivity.launchWebActivity(this, url)
            }
        }
        // Returning false, even after a search, reports the action as not handled, so the TextView
        // still runs its default action handling.
        return false
    }
}
