/*
 * Shows one moment (topic) and its comments in a list with swipe-to-refresh, reloading the data
 * every time the screen resumes. The adapter maps the content, comment-header and comment beans to
 * their own binders. The comment binder gets a HuaTiDataChangedListener, and the scroll listener
 * gets a shared scroll counter. Each load calls getMomentDetail with the moment id from the intent
 * and passes the reply to HuaTiRefreshCallback.
 */
package com.online.video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.adapter.PinglunTitleBinder
import com.online.video.adapter.PingLunViewBinder
import com.online.video.adapter.SheQuContentViewBinder
import com.online.video.api.Services
import com.online.video.bean.PingLun
import com.online.video.bean.PinglunTitle
import com.online.video.bean.SheQuContent
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_huati.*
import kotlinx.android.synthetic.main.view_title_bar.view.*
import me.drakeet.multitype.MultiTypeAdapter

class HuaTiActivity :BaseActivity(), SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        innerRefresh()
    }

    lateinit var adapter: MultiTypeAdapter

    companion object {
        /**
         * When launched from a HuaTiActivity already showing the same user_id, nothing opens. The
         * check compares only the user, so a different moment by that same user is not opened
         * either.
         */
        fun launch(context: Context, momentId:String, userId:String){
            // Already showing this user's topic: don't open another one
            if (context is HuaTiActivity) {
                val user_id_old = context.intent.getStringExtra("user_id")
                if (userId == user_id_old) return
            }
            context.startActivity(Intent(context, HuaTiActivity::class.java).also {
                it.putExtra("moment_id", momentId)
                it.putExtra("user_id", userId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_huati)
        mTitleBar.mTitleBar.mTitleTv.text = "话题正文"
        mTitleBar.fitsSystemWindow()
        adapter = MultiTypeAdapter()
        adapter.register(SheQuContent::class.java,SheQuContentViewBinder(lifecycle))
        adapter.register(PinglunTitle::class.java,PinglunTitleBinder())
        // The comment binder also takes the activity and a change listener, so it can report
        // changes back to this screen.
        adapter.register(PingLun::class.java,PingLunViewBinder(lifecycle, this, HuaTiDataChangedListener(this)))
        mlist.adapter = adapter
        // A mutable box starting at 0, handed to the scroll listener so it can keep a running
        // total of vertical scroll.
        val totalDy = Ref.IntRef()
        totalDy.element = 0
        mlist.addOnScrollListener(HuaTiScrollListener(this, totalDy))
        mSwipeRefreshWidget.setColorScheme(R.color.color1, R.color.color2, R.color.color3, R.color.color4)
        mSwipeRefreshWidget.setOnRefreshListener(this)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        // Skips a second request while one is already in progress. The swipe gesture goes through
        // onRefresh instead, because the widget is already in the refreshing state by then.
        if(this.mSwipeRefreshWidget.isRefreshing) return
        this.mSwipeRefreshWidget.isRefreshing = true
        innerRefresh()
    }

    /**
     * The moment id is read from the intent again on every load.
     */
    private fun innerRefresh() {
        Services.homeService.getMomentDetail(intent.getStringExtra("moment_id"), VideoApp.instance.userInfo.data.userId).enqueueUntilDestroy(lifecycle).enqueue(HuaTiRefreshCallback(this))
    }

}
