/*
 * Opens WebActivity on the zhuanti's audios field, using the row's context. Because of the !!, a
 * null audios throws NullPointerException on click.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.bean.FaxianZhuanti
import com.online.video.main.WebActivity

class FaxianZhuantiAudioClickListener(private val holder: FaxianZhuantiViewBinder.FaxianItemViewHolder, private val zhuanti: FaxianZhuanti) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(holder.itemView.context) {
            WebActivity.launchWebActivity(this, zhuanti.audios!!)
        }
    }
}
