/*
 * Title bar whose back area gets its click handler once inflation finishes and whose title text
 * can be set. fitsSystemWindow makes the host activity's status bar translucent and immersive. It
 * then posts TitleBarInsetAdjuster so that step runs after layout.
 */
package com.online.video.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.online.video.ResourceIds.Id
import com.online.video.baseview.ImmersiveUtil
import com.online.video.baseview.StatusBarUtil

class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<RelativeLayout>(Id.back).setOnClickListener(TitleBarBackClickListener(this))
    }

    /**
     * The context must be an Activity, or the casts throw ClassCastException.
     */
    fun fitsSystemWindow() {
        StatusBarUtil.setStatusBarTranslucent(context as Activity)
        ImmersiveUtil.setImmersive(context as Activity)
        post(TitleBarInsetAdjuster(this))
    }

    fun setTitle(title: String) {
        findViewById<TextView>(Id.mTitleTv).text = title
    }
}
