/*
 * Binds MessagesBean items into RecyclerView rows wrapped in a MyDrawerLayout, picking the icon
 * and accent colour by message type. Each bind rewires the row's listeners: tapping the message
 * opens a dialog when there is content, and the shanchu view closes the drawer and reports the row
 * through the NotifyDataChanged given to the constructor. The listeners ask this binder for the
 * position when clicked, so the index is read at click time rather than bind time.
 */
package com.online.video.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.MessagesBean
import com.online.video.baseview.findViewById
import com.online.video.view.MyDrawerLayout
import me.drakeet.multitype.ItemViewBinder

/**
 * notifyDataChanged is public so MsgDeleteClickListener can reach it through the binder.
 */
class MsgBeanViewBinder(val notifyDataChanged: NotifyDataChanged) : ItemViewBinder<MessagesBean, MsgBeanViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    // Exposes the adapter position to the click listeners outside this class.
    fun positionOf(holder: RecyclerView.ViewHolder): Int {
        return getPosition(holder)
    }

    protected override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_msg_bean, parent, false)
        // Drawer setup runs once per created view, not on each bind, so recycled rows keep the
        // same transparent scrim and MsgDrawerListener.
        val myDrawerLayout = view.findViewById<com.online.video.view.MyDrawerLayout>(R.id.drawerlayout)
        myDrawerLayout.setScrimColor(Color.TRANSPARENT)
        myDrawerLayout.addDrawerListener(MsgDrawerListener(myDrawerLayout))
        return ViewHolder(view)
    }

    protected override fun onBindViewHolder(holder: ViewHolder, msgBean: MessagesBean) {
        val img = holder.findViewById<ImageView>(R.id.img)
        val tipColor = holder.findViewById<View>(R.id.tip_color)
        // Type "1" loads msgBean.avatar through ImageLoader with blue #58A6FF, "2" uses msg_ling
        // with orange #F5A623, and any other value, e.g. "3", falls to msg_price with green
        // #7ED321.
        val color = when (msgBean.type) {
            "1" -> {
                ImageLoader.getInstance().displayImage(msgBean.avatar, img, VideoApp.circle_option)
                Color.parseColor("#58A6FF")
            }
            "2" -> {
                img.setImageResource(R.drawable.msg_ling)
                Color.parseColor("#F5A623")
            }
            else -> {
                img.setImageResource(R.drawable.msg_price)
                Color.parseColor("#7ED321")
            }
        }
        tipColor.setBackgroundColor(color)
        holder.findViewById<TextView>(R.id.tip).text = msgBean.title
        // tip2 is shown only for type "1", the same case that shows the avatar.
        if (msgBean.type == "1") {
            holder.findViewById<TextView>(R.id.tip2).visibility = View.VISIBLE
        } else {
            holder.findViewById<TextView>(R.id.tip2).visibility = View.GONE
        }
        // Each branch sets both visibility and the msg listener, so a recycled row never keeps the
        // previous item's description or click behaviour.
        if (msgBean.content.isNullOrEmpty()) {
            holder.findViewById<TextView>(R.id.des).visibility = View.GONE
            holder.findViewById<View>(R.id.msg).setOnClickListener(MsgEmptyClickListener)
        } else {
            holder.findViewById<TextView>(R.id.des).visibility = View.VISIBLE
            holder.findViewById<TextView>(R.id.des).text = msgBean.content
            // The dialog listener is attached only when there is content to show.
            holder.findViewById<View>(R.id.msg)
                    .setOnClickListener(MsgDialogClickListener(this, holder, msgBean))

        }
        // time and the delete listener are set for every row regardless of type or content.
        holder.findViewById<TextView>(R.id.time).text = msgBean.time
        // The same holder is passed twice, as the owner of the drawer to close and as the row
        // whose position is reported.
        holder.findViewById<TextView>(R.id.shanchu)
                .setOnClickListener(MsgDeleteClickListener(holder, this, holder, msgBean))
    }
}
