/*
 * Acts as the clickable 全文/收起 link after a post's text. A tap flips the shared expanded flag and
 * asks the owner to redraw the text with the opposite label. It passes itself, so the redrawn text
 * keeps this span.
 */
package com.online.video.adapter

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.online.video.activity.HuaTiActivity
import com.online.video.adapter.SheQuContentViewBinder.ContentViewHolder
import com.online.video.bean.SheQuContent
import kotlin.jvm.internal.Ref

class ExpandableTextSpan(
        private val expanded: Ref.BooleanRef,
        private val textView: TextView,
        private val owner: SheQuContentViewBinder,
        private val content: SheQuContent,
        private val holder: ContentViewHolder) : ClickableSpan() {

    override fun onClick(widget: View?) {
        // The toggle runs only when the owner's context is HuaTiActivity. Anywhere else the tap
        // does nothing.
        if (owner.context is HuaTiActivity) {
            expanded.element = !expanded.element
            owner.toggleEllipsize(textView, 5, content.message, if (expanded.element) "收起" else "全文", expanded.element, this)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without a call to super, the default link styling is skipped, so only this color is
        // applied.
        ds.color =Color.parseColor("#58A6FF")
    }
}
