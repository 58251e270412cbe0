/*
 * Requires the tapped view's context to be the PingLunHuati activity, or the cast throws
 * ClassCastException; the click then calls optionImg.
 */
package com.online.video.activity

import android.view.View

/**
 * The trailing "add" cell opens the picture picker; its cell was inflated with the activity's
 * context.
 */
class AddImageClickListener(private val adapter: PingLunHuati.ImagAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (v.context as PingLunHuati).optionImg()
    }
}
