/*
 * Binds the discovery row of four category entries found in one inflated layout. Each bind gives
 * each entry its own click listener holding the holder and the bound FaxianZhuanti, so the
 * listener knows which row and item it acts for.
 */
package com.online.video.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.online.video.R
import com.online.video.bean.FaxianZhuanti
import me.drakeet.multitype.ItemViewBinder

/**
 * The four category entries of discovery: subjects, videos, audios and articles.
 */
class FaxianZhuantiViewBinder : ItemViewBinder<FaxianZhuanti, FaxianZhuantiViewBinder.FaxianItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FaxianItemViewHolder {
        return FaxianItemViewHolder(inflater.inflate(R.layout.item_faxian_zhuanti, parent, false))
    }

    /**
     * Listeners are set again on every bind, so a recycled row never keeps the previous item's
     * handlers.
     */
    override fun onBindViewHolder(holder: FaxianItemViewHolder, item: FaxianZhuanti) {
        holder.itemView.findViewById<View>(R.id.zhuanti).setOnClickListener(FaxianSubjectClickListener(holder, item))
        holder.itemView.findViewById<View>(R.id.shipin).setOnClickListener(FaxianZhuantiVideoClickListener(holder, item))
        holder.itemView.findViewById<View>(R.id.yinpin).setOnClickListener(FaxianZhuantiAudioClickListener(holder, item))
        holder.itemView.findViewById<View>(R.id.tuwen).setOnClickListener(FaxianArticleClickListener(holder, item))
    }

    class FaxianItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
