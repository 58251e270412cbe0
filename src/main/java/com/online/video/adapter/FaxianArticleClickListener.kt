/*
 * Opens the bound item's articles in WebActivity when the row is tapped, using the holder's item
 * view for the context.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.bean.FaxianZhuanti
import com.online.video.main.WebActivity

class FaxianArticleClickListener(
        private val holder: FaxianZhuantiViewBinder.FaxianItemViewHolder,
        private val item: FaxianZhuanti) : View.OnClickListener {

    override fun onClick(v: View) {
        // The !! throws a NullPointerException on click if articles is null.
        WebActivity.launchWebActivity(holder.itemView.context, item.articles!!)
    }
}
