/*
 * Opens an order's url in WebActivity using the clicked view's context; OrderBeanViewBinder
 * attaches it only when that url is non-null and non-empty.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.bean.OrderBean
import com.online.video.main.WebActivity

class OrderClickListener(
        private val binder: OrderBeanViewBinder,
        private val orderBean: OrderBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        WebActivity.launchWebActivity(v.context, orderBean.url)
    }
}
