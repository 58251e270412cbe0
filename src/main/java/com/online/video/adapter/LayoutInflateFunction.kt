/*
 * Acts as a function object that inflates the outer binder's layoutRes. It uses layout only for
 * layout params and does not attach the view. The context argument is not used.
 */
package com.online.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.online.video.bean.CourseLastestBean

class LayoutInflateFunction(
        private val inflater: LayoutInflater,
        private val layout: LinearLayout
        , private val binder: CourseLastestBinder.Binder
, private val courseLastestBean: CourseLastestBean
): (Context) -> View {
    override fun invoke(context: Context) = inflater.inflate(binder.outer.layoutRes(), layout, false)
}
