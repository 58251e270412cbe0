/*
 * Binds a StudyTitle row by writing its title into the inflated header layout. The holder keeps no
 * view references, so each bind looks up the TextView with findViewById.
 */
package com.online.video.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.online.video.R
import com.online.video.bean.StudyTitle
import me.drakeet.multitype.ItemViewBinder

/**
 * Date header above a group of studied courses.
 */
class StudyTitleViewBinder : ItemViewBinder<StudyTitle, StudyTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_study_title, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StudyTitle) {
        // The title is the only thing that varies, so a recycled header just takes the new one.
        holder.itemView.findViewById<TextView>(R.id.title).text = item.title
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
