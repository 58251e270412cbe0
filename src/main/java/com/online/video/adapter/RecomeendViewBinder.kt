/*
 * Binds a Recommend item into a row that lists recommended users in a LinearLayout. On each bind,
 * the child count is first made to match recommendUsers, either by inflating new views through
 * createUser or by removing the surplus from the end. Every child is then filled with the user's
 * nickname, a click listener and an avatar that loads asynchronously.
 */
package com.online.video.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.Recommend
import com.online.video.baseview.findViewById
import me.drakeet.multitype.ItemViewBinder

class RecomeendViewBinder : ItemViewBinder<Recommend, RecomeendViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, recomeend: Recommend) {
        val recommendUser = holder.findViewById<LinearLayout>(R.id.recommendUser)

        // Grow or shrink the child list so there is one view per recommended user
        if (recommendUser.childCount < recomeend.recommendUsers.size) {
            val current = recommendUser.childCount
            val target = recomeend.recommendUsers.size
            for (i in current until target) {
                val context = recommendUser.getContext()
                recommendUser.addView(createUser(context, recommendUser, i), i)
            }
        } else {
            recommendUser.removeViews(recomeend.recommendUsers.size, recommendUser.childCount - recomeend.recommendUsers.size)
        }
        // The cast requires the root view of item_recomeend_item to be a TextView.
        val childCount = recommendUser.childCount
        (0 until childCount)
                .map { recommendUser.getChildAt(it) as TextView }
                .forEachIndexed { i, textView ->
                    val user = recomeend.recommendUsers.get(i)
                    textView.setOnClickListener(RecommendUserClickListener(user))
                    // loadImage has no ImageView, which the circle displayer needs: the plain options.
                    ImageLoader.getInstance().loadImage(user.avatar, VideoApp.options, AvatarLoadListener(textView))
                    textView.text = user.nickName
                }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_recomeend, parent, false)
        return ViewHolder(view)
    }

    fun createUser(context: Context, parent: ViewGroup, index: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recomeend_item, parent, false)
        // Only the view created for index 0 has its left margin cleared, so the first user sits
        // flush with the container and later users keep whatever margin the layout sets.
        if (index == 0) {
            val layoutParams = (view.getLayoutParams() as LinearLayout.LayoutParams);
            layoutParams.leftMargin = 0
            view.setLayoutParams(layoutParams);
        }
        return view
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
