/*
 * Renders one discovery group as a nested four-column grid. The outer binder inflates a row, and
 * that row's ViewHolder builds the inner RecyclerView and its TagAdapter once. Each bind then
 * swaps the adapter's list and redraws it. Every tag cell takes its name, count and optional
 * background colour from a FaxianGroup.FaxianGroupBean. Its click listener gets the outer holder,
 * the adapter and the cell's position.
 */
package com.online.video.adapter

import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.online.video.R
import com.online.video.bean.FaxianGroup
import me.drakeet.multitype.ItemViewBinder

/**
 * The tags of discovery, four a row, each in its own colour; a tap opens the tag's page.
 */
class FaxianGroupBinder : ItemViewBinder<FaxianGroup, FaxianGroupBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_faxian_group, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, group: FaxianGroup) {
        // tags cannot hold null, so a group without tags gives an empty grid. The whole list is
        // replaced because the holder may be recycled from another group.
        holder.tagAdapter.tags = group.tags ?: emptyList()
        // The list is replaced wholesale, so every cell is rebound; no finer change notice is
        // given.
        holder.tagAdapter.notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created once per holder and reused across binds. It keeps this holder so that tag clicks
         * can reach the outer row.
         */
        val tagAdapter = TagAdapter(this)

        init {
            val list = itemView.findViewById<RecyclerView>(R.id.faxian_group)
            // Four columns: eight tags fill two rows, and five tags fill one row plus one cell of
            // the next.
            list.layoutManager = GridLayoutManager(itemView.context, 4)
            // With nested scrolling off, the inner grid leaves scrolling to the outer list.
            list.isNestedScrollingEnabled = false
            list.adapter = tagAdapter
        }
    }

    class TagHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** The tags of one row of the list. */
    class TagAdapter(private val holder: ViewHolder) : RecyclerView.Adapter<TagHolder>() {
        /**
         * Typed as Any, but binding casts each entry to FaxianGroup.FaxianGroupBean, so any other
         * type here throws ClassCastException.
         */
        var tags: List<Any> = emptyList()

        fun getGroups(): List<Any> = tags

        override fun getItemCount(): Int = tags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
            return TagHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_faxian_group_item, parent, false))
        }

        override fun onBindViewHolder(tagHolder: TagHolder, position: Int) {
            val bean = tags[position] as FaxianGroup.FaxianGroupBean
            val view = tagHolder.itemView
            view.findViewById<TextView>(R.id.name).text = bean.name
            view.findViewById<TextView>(R.id.count).text = bean.count
            // Only a non-empty colour is parsed, since Color.parseColor throws on a string it
            // cannot read. A cell without a colour keeps whatever background its view already had.
            if (!bean.color.isNullOrEmpty()) view.setBackgroundColor(Color.parseColor(bean.color))
            // A new listener on every bind, carrying the position the cell was bound at.
            view.setOnClickListener(FaxianGroupClickListener(holder, this, position))
        }
    }
}
