/*
 * Builds spacer rows in code, without a layout file. Each holder is a bare View created at height
 * 0, and each bind sets its real height and background from the ViewSpace's resource ids.
 */
package com.online.video.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.online.video.bean.ViewSpace
import me.drakeet.multitype.ItemViewBinder

/**
 * Blank row between sections, its height and colour given as resource ids.
 */
class ViewSpaceBinder : ItemViewBinder<ViewSpace, ViewSpaceBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        // The height stays 0 until the view is bound, so an unbound spacer takes no space.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ViewSpace) {
        val view = holder.itemView
        val params = view.layoutParams
        // heigh is a dimen resource id, converted here to whole pixels. The params are set back so
        // the view is laid out again at the new height.
        params.height = view.resources.getDimensionPixelSize(item.heigh)
        view.layoutParams = params
        view.setBackgroundColor(view.resources.getColor(item.backColor))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
