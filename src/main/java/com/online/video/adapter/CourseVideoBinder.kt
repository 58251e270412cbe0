/*
 * Binds one lesson row of a course: it takes the i-th video of the course bean and writes its
 * serial and title into the tips text.
 */
package com.online.video.adapter

import android.view.View
import android.widget.TextView
import com.online.video.R
import com.online.video.bean.CourseLastestBean

class CourseVideoBinder(private val binder: CourseLastestBinder.Binder, private val courseLastestBean: CourseLastestBean) : (Int, View) -> Unit {

    override fun invoke(i: Int, view: View) {
        val bean = courseLastestBean.videos!![i]
        val textView = view.findViewById<TextView>(R.id.tips)
        // For example, serial 3 and title Intro show as "3 课时｜Intro".
        textView.text = "${bean.serials} 课时｜${bean.title}"
        // Only a video with a non-empty url gets a VideoUrlClickListener on its text.
        if (!bean.url.isNullOrEmpty()) {
            textView.setOnClickListener(VideoUrlClickListener(textView, bean))
        }
    }
}
