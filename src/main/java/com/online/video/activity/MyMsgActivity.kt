/*
 * Shows the signed-in user's messages in a pull-to-refresh list. onCreate styles the title bar,
 * builds a MultiTypeAdapter list of MessagesBean rows with transparent spacing, attaches a scroll
 * listener that shares a mutable offset holder, then starts the first load. The first load and
 * every pull gesture both go through innerRefresh. It requests the current user's messages and
 * hands the response to MsgRefreshCallback, wrapped with the activity's lifecycle through
 * enqueueUntilDestroy.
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
import com.online.video.adapter.MsgBeanViewBinder
import com.online.video.api.Services
import com.online.video.baseview.BaseDividerDecoration
import com.online.video.baseview.LinearDividerDecoration
import com.online.video.bean.MessagesBean
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_my_msg.*
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 我的消息
 */
class MyMsgActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Called by the swipe layout on a pull gesture. The layout already shows its own spinner then,
     * so innerRefresh gets true and does not touch the spinner state.
     */
    override fun onRefresh() {
        innerRefresh(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_msg)

        mTitleBar.findViewById<TextView>(R.id.mTitleTv).text = "消息"
        mTitleBar.fitsSystemWindow()

        mTitleBar.findViewById<TextView>(R.id.mTitleTv).setTextColor(mTitleBar.context.resources.getColor(R.color.black))
        mTitleBar.setBackgroundResource(R.color.white)


        // Every gap, including the one before the first item and after the last, is 33dip and
        // transparent, so rows are spaced apart without visible divider lines.
        val mDecoration = BaseDividerDecoration
                .newBuilder(this)
                .setDividerColor(R.color.transparent)
                .setLeadingDividerColor(R.color.transparent)
                .setLeadingDividerSize(R.dimen.dimen_33_dip)
                .setLastDividerSize(R.dimen.dimen_33_dip)
                .setLastDividerColor(R.color.transparent)
                .setDividerSize(R.dimen.dimen_33_dip)
                .setOrientation(1)
                .applyTo(LinearDividerDecoration())

        msg_content.addItemDecoration(mDecoration)

        msg_content.adapter = MultiTypeAdapter()
                .apply {
                    register(MessagesBean::class.java, MsgBeanViewBinder(MsgDataChangedListener(this@apply, this@MyMsgActivity)))
                }

        // Mutable int holder starting at 0. The scroll listener receives this same reference, so
        // any value it stores persists between scroll callbacks.
        val totalDy = Ref.IntRef().apply { element = 0 }

        msg_content.addOnScrollListener(MsgScrollListener(this, totalDy))

        mSwipeRefreshWidget.setColorScheme(
                R.color.color1,
                R.color.color2,
                R.color.color3,
                R.color.color4)
        mSwipeRefreshWidget.setOnRefreshListener(this)

        // The first load passes false, so innerRefresh turns the spinner on itself.
        innerRefresh(false)
    }

    /**
     * 加载信息
     */
    fun innerRefresh(isRefreshing: Boolean = false) {
        // A load not started by a gesture returns early if the spinner is already showing, which
        // keeps a second request from being queued while one is in flight; otherwise it switches
        // the spinner on before requesting.
        if (!isRefreshing) {
            if (mSwipeRefreshWidget.isRefreshing) {
                return
            }
            mSwipeRefreshWidget.isRefreshing = true
        }

        // The user id comes from the app-wide userInfo, so this screen relies on userInfo.data
        // already being populated.
        Services.homeService.getMessages(VideoApp.instance.userInfo.data.userId)
                .enqueueUntilDestroy(lifecycle)
                .enqueue(MsgRefreshCallback(this))
    }

    companion object {
        /**
         * 启动我的消息
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyMsgActivity::class.java))
        }

    }

}
