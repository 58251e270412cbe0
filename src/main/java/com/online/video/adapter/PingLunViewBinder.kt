/*
 * Binds a PingLun comment into a RecyclerView row for a MultiType adapter. The row shows the
 * author's avatar, name, time and text, followed by one styled TextView per reply inside
 * pinglunRepaly. Tapping the comment text or any reply opens the single ReplyDialog that this
 * binder owns, addressed to whichever participant is not the logged-in user. When that dialog is
 * dismissed, the row's adapter position is passed to dataChanged so the owner can refresh it.
 */
package com.online.video.adapter

import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.ImageLoader
import com.h.extension.changeChildren
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.PingLun
import com.online.video.view.ReplyDialog
import me.drakeet.multitype.ItemViewBinder

class PingLunViewBinder(private val lifecycle: Lifecycle, private val context: Context, var dataChanged: NotifyDataChanged?) : ItemViewBinder<PingLun, PingLunViewBinder.ViewHolder>() {

    /**
     * One dialog is shared by every row this binder binds, so the isShowing checks below keep a
     * second tap from reopening it.
     */
    val replyDialog: ReplyDialog = ReplyDialog(context)

    override fun onBindViewHolder(holder: ViewHolder, pingLun: PingLun) {
        val view = holder.itemView

        // This id is read once per bind, and the click handlers compare against this captured
        // value.
        val userId = VideoApp.instance.userInfo.data.userId
        ImageLoader.getInstance().displayImage(pingLun.fromUserAvatar, view.findViewById<ImageView>(R.id.header), VideoApp.circle_option)
        view.findViewById<TextView>(R.id.name).text = pingLun.fromUserName
        view.findViewById<TextView>(R.id.time).text = pingLun.createDate
        view.findViewById<TextView>(R.id.pinglunContent).text = pingLun.content

        view.findViewById<View>(R.id.pinglunContent).setOnClickListener {
            if (!replyDialog.isShowing) {
                // Reply to whichever side of the comment is not the current user
                var to = ""
                var toUserName = ""
                // If the logged-in user wrote the comment, the reply goes to toUser instead. If
                // both fromUser and toUser equal userId, to stays empty and no dialog opens.
                if (pingLun.fromUser != userId) {
                    to = pingLun.fromUser
                    toUserName = pingLun.fromUserName
                } else if (pingLun.toUser != userId) {
                    to = pingLun.toUser
                    toUserName = pingLun.toUserName
                }
                if (!to.isNullOrEmpty()) {
                    // The listener is replaced on every tap because the dialog is shared.
                    // getPosition runs at dismiss time, so it reports the row's position at that
                    // moment.
                    replyDialog.setOnDismissListener { dataChanged?.dataChanged(getPosition(holder)) }
                    // The reply is attached to this comment's moment and to this comment's id.
                    replyDialog.showReply(toUserName, to, pingLun.momentId, pingLun.id)
                }
            }
        }

        val linearLayout = view.findViewById<LinearLayout>(R.id.pinglunRepaly)
        // A null list and an empty list both give 0, so no reply views are bound.
        val replyCount = if (pingLun.reply != null && pingLun.reply.isNotEmpty()) pingLun.reply.size else 0
        // changeChildren receives the reply count, a factory that inflates item_ping_lun_item
        // without attaching it, and a binder that is called with each index and view.
        linearLayout.changeChildren(replyCount, { context ->
            LayoutInflater.from(context).inflate(R.layout.item_ping_lun_item, linearLayout, false)
        }) { index, replyView ->
            val reply = pingLun.reply[index]
            val textView = replyView as TextView
            // append adds to any existing text, so the view is emptied before its five segments
            // are built.
            textView.text = ""
            val spannableName = SpannableString(reply.fromUserName)
            // Each segment has its own span: names in nameColor, the separator word, ":  " and the
            // content in textColor.
            spannableName.setSpan(ForegroundColorSpan(nameColor), 0, spannableName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            textView.append(spannableName)

            val replayString = SpannableString("回复")
            replayString.setSpan(ForegroundColorSpan(textColor), 0, replayString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            textView.append(replayString)

            val spannableToName = SpannableString(reply.toUserName)
            spannableToName.setSpan(ForegroundColorSpan(nameColor), 0, spannableToName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            textView.append(spannableToName)

            val colon = SpannableString(":  ")
            colon.setSpan(ForegroundColorSpan(textColor), 0, colon.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            textView.append(colon)

            val content = SpannableString(reply.content)
            content.setSpan(ForegroundColorSpan(textColor), 0, content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            textView.append(content)

            replyView.setOnClickListener {
                if (!replyDialog.isShowing) {
                    var to = ""
                    var toUserName = ""
                    // This uses the same choice of target as the top-level comment, but it
                    // compares the reply's own from and to users.
                    if (reply.fromUser != userId) {
                        to = reply.fromUser
                        toUserName = reply.fromUserName
                    } else if (reply.toUser != userId) {
                        to = reply.toUser
                        toUserName = reply.toUserName
                    }
                    if (!to.isNullOrEmpty()) {
                        replyDialog.setOnDismissListener { dataChanged?.dataChanged(getPosition(holder)) }
                        // The reply's momentId is used, but the parent comment's id stays the
                        // target, so the new reply is filed under the top-level comment.
                        replyDialog.showReply(toUserName, to, reply.momentId, pingLun.id)
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_ping_lun, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
