/*
 * Binds one community moment into a row. The avatar and name open the author, and the follow label
 * and upvote box start requests through their own listeners. Every listener receives this binder,
 * which gives it context, positionOf, requestTransformer, dataChanged and the follow and ellipsize
 * helpers. Cutting the text takes two steps: toggleEllipsize posts an EllipsizeRunnable to the
 * TextView, and splitText, given the laid-out width, measures the text with a StaticLayout to
 * decide what to show.
 */
package com.online.video.adapter

import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.Layout
import android.text.StaticLayout
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.framework.MyLifecycleCall
import com.h.extension.changeChildren
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.activity.PreviewImgActivity
import com.online.video.bean.SheQuContent
import kotlin.jvm.internal.Ref
import me.drakeet.multitype.ItemViewBinder

/**
 * One moment of the community: author, time, text collapsed to 5 lines, pictures, follow, upvote
 * and comment count. Requests made from a row live until the lifecycle is destroyed.
 */
class SheQuContentViewBinder(private val lifecycle: Lifecycle) :
        ItemViewBinder<SheQuContent, SheQuContentViewBinder.ContentViewHolder>() {

    /** Told the row position after a follow or upvote succeeded. */
    var dataChanged: NotifyDataChanged? = null

    /** The screen the rows are shown in. */
    var context: Context? = null
        /**
         * Set only in onCreateViewHolder. It stays null until the first row is created and then
         * holds the context of the latest parent.
         */
        private set

    /**
     * Returns a function that enqueues a call tied to lifecycle, so a listener can start a request
     * without holding the lifecycle itself.
     */
    fun <T : Any> requestTransformer(): (MyLifecycleCall<T>) -> MyLifecycleCall<T> = { it.enqueueUntilDestroy(lifecycle) }

    /**
     * Gives the listeners, which are not ItemViewBinder subclasses, the holder's position through
     * getPosition.
     */
    fun positionOf(holder: RecyclerView.ViewHolder): Int = getPosition(holder)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ContentViewHolder {
        context = parent.context
        return ContentViewHolder(inflater.inflate(R.layout.item_shequ_content, parent, false))
    }

    override fun onBindViewHolder(holder: ContentViewHolder, content: SheQuContent) {
        ImageLoader.getInstance().displayImage(content.userAvatar, holder.avatar, VideoApp.circle_option)
        holder.name.text = content.nickName
        holder.time.text = content.createDate
        // One listener instance serves both the avatar and the name.
        val userClick = SheQuUserClickListener(this, content, holder)
        holder.avatar.setOnClickListener(userClick)
        holder.name.setOnClickListener(userClick)

        // One's own moments have no follow button.
        if (VideoApp.instance.isCurrUser(content.userId)) {
            holder.follow.visibility = View.GONE
        } else {
            holder.follow.visibility = View.VISIBLE
            // Passes content.follow back in, so the stored value stays the same and only the
            // label's text and colour are refreshed for this row.
            changeGuanzhu(holder.follow, content, content.follow)
            // Re-enabled on every bind, so a recycled label never stays disabled from an earlier
            // row.
            holder.follow.isEnabled = true
            holder.follow.setOnClickListener(FollowClickListener(holder.follow, holder.follow, this, content, holder))
        }

        holder.message.setOnClickListener(TopicOpenClickListener(this, content, holder))
        holder.itemView.setOnClickListener(MomentOpenClickListener(this, content, holder))
        // A fresh BooleanRef on every bind holds the expanded state the span works with. It starts
        // false, which matches the collapsed call below.
        val span = ExpandableTextSpan(Ref.BooleanRef(), holder.message, this, content, holder)
        // Collapsed to five lines. A null message becomes an empty string, which never goes past
        // the limit and so gets no suffix.
        toggleEllipsize(holder.message, 5, content.message ?: "", "全文", false, span)

        // Picture URLs arrive as one ';'-joined string and blank pieces are dropped. For example,
        // "a;;b;" gives two pictures and null gives none.
        val pictures = (content.pictures ?: "").split(";").filter { it.isNotBlank() }
        // Each thumbnail is a quarter of the screen width. A width of 1080 px gives 270 px squares
        // with right and bottom margins of 270 / 16 = 16 px.
        val size = holder.itemView.resources.displayMetrics.widthPixels / 4
        // changeChildren is given the picture count, a factory for new ImageViews, and a binder
        // called with each index and its child view.
        holder.images.changeChildren(pictures.size, { ctx ->
            ImageView(ctx).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { rightMargin = size / 16; bottomMargin = size / 16 }
            }
        }) { index, view ->
            ImageLoader.getInstance().displayImage(pictures[index], view as ImageView, option)
            // The preview receives the full picture list as an ArrayList copy, plus the index that
            // was tapped.
            view.setOnClickListener { PreviewImgActivity.launch(it.context, ArrayList(pictures), index) }
        }

        // The topic screen shows its own like and comment bar under the moment.
        val barVisibility = if (content.showPinglun) View.VISIBLE else View.GONE
        holder.upvote.visibility = barVisibility
        holder.commentNum.visibility = barVisibility
        // The server sends upvote as an int, and only 1 shows as checked; any other value shows
        // unchecked.
        holder.upvote.isChecked = content.upvote == 1
        // The upvote count is shown as the CheckBox's own text.
        holder.upvote.text = content.upvateNum.toString()
        // Re-enabled on every bind, like the follow label.
        holder.upvote.isEnabled = true
        holder.upvote.setOnClickListener(UpvoteClickListener(holder.upvote, holder.upvote, this, content, holder))
        holder.commentNum.text = content.commentNum.toString()
    }

    /** Stores the follow state and shows it: 已关注 on red, 关注 on green. */
    fun changeGuanzhu(label: TextView, content: SheQuContent, follow: Int) {
        // Stored on the item first, so a later rebind of this row shows the new state.
        content.follow = follow
        // Any non-zero value counts as followed.
        if (follow != 0) {
            label.text = "已关注"
            label.setBackgroundColor(Color.parseColor("#FF0000"))
        } else {
            label.text = "关注"
            label.setBackgroundColor(Color.parseColor("#7ED321"))
        }
    }

    /** Shows text cut to limit lines once the view has its width. */
    fun toggleEllipsize(textView: TextView, limit: Int, text: String, suffix: String, expanded: Boolean, span: ClickableSpan?) {
        // Posting defers the work until the view's queued layout has run, so its width is set.
        // splitText keeps the whole text uncut while the width is still 0.
        textView.post(EllipsizeRunnable(this, expanded, textView, text, limit, suffix, span))
    }

    /**
     * Writes the text to show into buffer and returns true when the suffix must follow: the first
     * limit lines ending in expand when collapsed, the whole text when expanded. Text that fits
     * gets one extra trailing char, which the caller removes when the text has no line break.
     */
    fun splitText(textView: TextView, text: String, buffer: StringBuilder, limit: Int, expand: String, suffix: String, expanded: Boolean): Boolean {
        // The usable line width. The StaticLayout must wrap at the same width as the TextView to
        // find the same line breaks.
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        val paint = textView.paint
        // A view not yet laid out has no positive width here, and its text is then taken whole.
        if (width > 0) {
            val layout = StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding)
            // Only text longer than limit lines is cut. With limit 5, a six-line text is cut and a
            // five-line text is not.
            if (layout.lineCount > limit) {
                // Expanded text is returned whole but still reports true, since it does have more
                // than limit lines.
                if (expanded) {
                    buffer.append(text)
                    return true
                }
                val lastStart = layout.getLineStart(limit - 1)
                buffer.append(text, 0, lastStart)
                // The last allowed line loses its trailing line break, so expand follows on that
                // same line.
                var last = text.substring(lastStart, layout.getLineEnd(limit - 1)).trimEnd('\n')
                // Drops one char at a time until the line plus expand plus suffix fits the width.
                // An empty line ends the loop even when expand and suffix alone are wider.
                while (last.isNotEmpty() && paint.measureText(last + expand + suffix) > width) {
                    last = last.substring(0, last.length - 1)
                }
                // suffix is only measured, not appended; the caller adds it after expand when this
                // returns true.
                buffer.append(last).append(expand)
                return true
            }
        }
        // Reached when the text fits or when there is no width yet.
        buffer.append(text)
        // For example, "hi" becomes "hi ", while "a\nb" stays as it is.
        if (!text.contains("\n")) buffer.append(' ')
        return false
    }

    /**
     * Looks up each child once when the holder is created, so binds reuse the references.
     */
    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.header)
        val name: TextView = itemView.findViewById(R.id.name)
        val time: TextView = itemView.findViewById(R.id.time)
        val follow: TextView = itemView.findViewById(R.id.guanzhu)
        val message: TextView = itemView.findViewById(R.id.content1)
        val images: ViewGroup = itemView.findViewById(R.id.images)
        val upvote: CheckBox = itemView.findViewById(R.id.pingzhan)
        val commentNum: TextView = itemView.findViewById(R.id.pinglun)
    }
}
