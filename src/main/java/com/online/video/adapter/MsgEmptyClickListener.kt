/*
 * One shared, stateless instance whose click handler does nothing, so any number of rows can use
 * it.
 */
package com.online.video.adapter

import android.view.View

/**
 * Click of a message without content: there is nothing more to show, so nothing opens.
 */
object MsgEmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
