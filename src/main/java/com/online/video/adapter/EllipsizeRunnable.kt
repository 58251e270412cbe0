/*
 * Fits a TextView's text to a limit and runs as a Runnable. It has the owner's splitText fill a
 * buffer with the part that fits. When splitText reports a cut, it appends the suffix as a
 * clickable span.
 */
package com.online.video.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

class EllipsizeRunnable(
        private val owner: SheQuContentViewBinder,
        private val expanded: Boolean,
        private val textView: TextView,
        private val text: String,
        private val limit: Int,
        private val suffix: String,
        private val span: ClickableSpan?
) : Runnable {

    override fun run() {
        // This marker goes to splitText only in the collapsed state. It is empty when the text is
        // expanded.
        val expand = if (expanded) "" else "...   "
        val buffer = StringBuilder()
        val ellipsize = owner.splitText(textView, text, buffer, limit, expand, suffix, expanded)
        val builder = SpannableStringBuilder(buffer)
        if (ellipsize) {
            // start marks where the suffix begins, so the span covers only the suffix text.
            val start = builder.length
            builder.append(suffix)
            if (span != null) {
                // LinkMovementMethod lets the ClickableSpan receive taps. The transparent
                // highlight hides the press color.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = textView.context.resources.getColor(android.R.color.transparent)
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else if (!text.contains("\n")) {
            // 没有换行时删掉末尾的一个字符
            builder.delete(builder.length - 1, builder.length)
        }
        textView.text = builder
    }
}
