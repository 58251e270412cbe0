package com.online.video.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.e.a.b.e_2
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.MessagesBean
import com.online.video.util.findView
import com.online.video.view.MyDrawerLayout
import me.drakeet.multitype.ItemViewBinder

class MsgBeanViewBinder(val notifyDataChanged: NotifyDataChanged) : ItemViewBinder<MessagesBean, MsgBeanViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    // Exposes the adapter position to the click listeners outside this class.
    fun positionOf(holder: RecyclerView.ViewHolder): Int {
        return getPosition(holder)
    }

    protected override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_msg_bean, parent, false)
        val myDrawerLayout = view.findViewById<com.online.video.view.MyDrawerLayout>(R.id.drawerlayout)
        myDrawerLayout.setScrimColor(0)
        myDrawerLayout.addDrawerListener(MsgDrawerListener(myDrawerLayout))
        return ViewHolder(view)
    }

    protected override fun onBindViewHolder(holder: ViewHolder, msgBean: MessagesBean) {
        val img = holder.findView<ImageView>(R.id.img)
        val tipColor = holder.findView<View>(R.id.tip_color)
        val color = when (msgBean.type) {
            "1" -> {
                e_2.a().a(msgBean.avatar, img, VideoApp.videoProxyLazy)
                Color.parseColor("")
            }
            "2" -> {
                img.setImageResource(R.drawable.msg_ling)
                Color.parseColor("")
            }
            else -> {
                img.setImageResource(R.drawable.msg_price)
                Color.parseColor("")
            }
        }
        tipColor.setBackgroundColor(color)
        holder.findView<TextView>(R.id.tip).text = msgBean.title
        if (msgBean.type == "1") {
            holder.findView<TextView>(R.id.tip2).visibility = View.VISIBLE
        } else {
            holder.findView<TextView>(R.id.tip2).visibility = View.GONE
        }
        if (msgBean.content.isNullOrEmpty()) {
            holder.findView<TextView>(R.id.des).visibility = View.GONE
            holder.findView<View>(R.id.msg).setOnClickListener(MsgEmptyClickListener)
        } else {
            holder.findView<TextView>(R.id.des).visibility = View.VISIBLE
            holder.findView<TextView>(R.id.des).text = msgBean.content
            holder.findView<View>(R.id.msg)
                    .setOnClickListener(MsgDialogClickListener(this, holder, msgBean))

        }
        holder.findView<TextView>(R.id.time).text = msgBean.time
        holder.findView<TextView>(R.id.shanchu)
                .setOnClickListener(MsgDeleteClickListener(holder, this, holder, msgBean))
    }
}
