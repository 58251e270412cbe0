/*
 * Shows either the user's orders or their study list on one pull-to-refresh screen, chosen by the
 * boolean "order" extra that launch writes. onCreate reads that flag into isOrder before anything
 * else, because the title, the binders registered on the adapter and the request made all branch
 * on it. innerRefresh guards the spinner the same way as the message screen. It then calls
 * getMyOrder or getMyStudy for the current user id, each with its own callback tied to the
 * activity lifecycle.
 */
package com.online.video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.adapter.OrderBeanViewBinder
import com.online.video.adapter.StudyTitleViewBinder
import com.online.video.api.Services
import com.online.video.baseview.BaseDividerDecoration
import com.online.video.bean.OrderBean
import com.online.video.bean.StudyTitle
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_order.*
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 我的订单 或者是 我的学习
 */
class OrderStudyActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * A pull gesture has already shown the layout's spinner, so true skips the spinner guard in
     * innerRefresh.
     */
    override fun onRefresh() {
        innerRefresh(true)
    }

    /**
     * Set once from the intent in onCreate. False means study mode, which is also the value used
     * when the extra is missing.
     */
    var isOrder = false//订单还是学习?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)

        // A missing extra yields false, so starting this activity without launch() opens the study
        // view.
        isOrder = intent.getBooleanExtra("order", false)

        if (isOrder) {
            mTitleBar.findViewById<TextView>(R.id.mTitleTv).text = "我的订单"
        } else {
            mTitleBar.findViewById<TextView>(R.id.mTitleTv).text = "我的学习"
        }

        mTitleBar.fitsSystemWindow()

        mTitleBar.findViewById<TextView>(R.id.mTitleTv).setTextColor(mTitleBar.context.resources.getColor(R.color.black))
        mTitleBar.setBackgroundResource(R.color.white)

        // Holder starting at 0, shared by reference with the scroll listener so a value it stores
        // persists across callbacks.
        val totalDy = Ref.IntRef().apply { element = 0 }
        // A thin DEDEDE line of 1.5px between rows, unlike the transparent spacing used by the
        // message list.
        val mDecoration = BaseDividerDecoration
                .newBuilder(this)
                .setDividerColor(R.color.DEDEDE)
                .setDividerSize(R.dimen.dimen_1_5_px)
                .setOrientation(1)
                .build()

        order.addItemDecoration(mDecoration)

        order.addOnScrollListener(OrderScrollListener(this,totalDy))

        mSwipeRefreshWidget.setColorScheme(
                R.color.color1,
                R.color.color2,
                R.color.color3,
                R.color.color4)
        mSwipeRefreshWidget.setOnRefreshListener(this)

        order.adapter = MultiTypeAdapter()
                .apply {
                    // OrderBeanViewBinder also receives isOrder, so one row type renders in both
                    // modes.
                    register(OrderBean::class.java,OrderBeanViewBinder(isOrder))

                    // StudyTitle rows get a binder only in study mode.
                    if(!isOrder){
                        register(StudyTitle::class.java,StudyTitleViewBinder())
                    }

                }

        innerRefresh()
    }


    /**
     * 加载订单或学习
     */
    fun innerRefresh(isRefreshing:Boolean = false) {
        if (!isRefreshing) {
            if (mSwipeRefreshWidget.isRefreshing) {
                return
            }
            mSwipeRefreshWidget.isRefreshing = true
        }

        // Each mode sends its own request and uses its own callback. Both take the user id from
        // the app-wide userInfo.
        if (!isOrder){
            Services.homeService.getMyStudy(VideoApp.instance.userInfo.data.userId)
                    .enqueueUntilDestroy(lifecycle)
                    .enqueue(StudyRefreshCallback(this))
        }else{
            Services.homeService.getMyOrder(VideoApp.instance.userInfo.data.userId)
                    .enqueueUntilDestroy(lifecycle)
                    .enqueue(OrderRefreshCallback(this))
        }
    }


    companion object {
        /**
         * Stores order under the key that onCreate reads: true opens orders, false opens the study
         * list.
         */
        fun launch(context: Context, order:Boolean) {
            val intent = Intent(context, OrderStudyActivity::class.java)
            intent.putExtra("order",order)
            context.startActivity(intent)
        }
    }

}
