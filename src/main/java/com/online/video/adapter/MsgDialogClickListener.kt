/*
 * Shows a message's content in a MaterialDialog when a row with content is tapped; only msgBean
 * and the clicked view's context are used to build it.
 */
package com.online.video.adapter

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.online.video.bean.MessagesBean

class MsgDialogClickListener(
        private val binder: MsgBeanViewBinder,
        private val holder: MsgBeanViewBinder.ViewHolder,
        private val msgBean: MessagesBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The clicked view's context hosts the dialog, so it opens over the screen showing the
        // list.
        val dialog = MaterialDialog(v.context)
        dialog.message(text = msgBean.content)
        dialog.positiveButton(text = "")
        dialog.show()
    }
}
