/*
 * Binds OrderBean items into rows showing title, creation date and a price view whose look depends
 * on the binder's isOrder mode. With isOrder true the price text is shown with no drawables;
 * otherwise the text is blanked and a right2 drawable sits at the end. A row opens its url through
 * OrderClickListener only when that url is non-empty.
 */
package com.online.video.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.online.video.R
import com.online.video.bean.OrderBean
import com.online.video.baseview.findViewById
import com.online.video.view.TextViewDrawable
import me.drakeet.multitype.ItemViewBinder

/**
 * isOrder is fixed per binder, so every row in one list uses the same price style.
 */
class OrderBeanViewBinder(private val isOrder: Boolean) : ItemViewBinder<OrderBean, OrderBeanViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_order_bean, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, orderBean: OrderBean) {
        holder.findViewById<TextView>(R.id.title).text = orderBean.title
        holder.findViewById<TextView>(R.id.time).text = orderBean.createDate
        val price = holder.findViewById<TextViewDrawable>(R.id.price)
        if (!isOrder) {
            price.setCompoundDrawables(null, null, price.context.resources.getDrawable(R.drawable.right2), null)
            price.text = ""
        } else {
            price.text = orderBean.price
            price.setCompoundDrawables(null, null, null, null)
        }
        // The listener is cleared for a null or empty url because a recycled row would otherwise
        // keep the previous item's click target.
        if (!orderBean.url.isNullOrEmpty()) {
            holder.itemView.setOnClickListener(OrderClickListener(this, orderBean))
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }
}
