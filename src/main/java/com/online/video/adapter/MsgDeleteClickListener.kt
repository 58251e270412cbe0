/*
 * Handles a tap on a message row's shanchu view: it closes that row's drawer from the end edge,
 * then reports the row's current adapter position through the binder's NotifyDataChanged, leaving
 * the list change to the receiver.
 */
package com.online.video.adapter

import android.view.Gravity
import android.view.View
import com.online.video.R
import com.online.video.bean.MessagesBean
import com.online.video.baseview.findViewById
import com.online.video.view.MyDrawerLayout

class MsgDeleteClickListener(
        private val holder: MsgBeanViewBinder.ViewHolder,
        private val binder: MsgBeanViewBinder,
        private val itemHolder: MsgBeanViewBinder.ViewHolder,
        private val msgBean: MessagesBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.findViewById<MyDrawerLayout>(R.id.drawerlayout).closeDrawer(Gravity.END)
        // The position is looked up at click time, so it reflects any moves since the row was
        // bound.
        binder.notifyDataChanged.dataChanged(binder.positionOf(itemHolder))
    }
}
