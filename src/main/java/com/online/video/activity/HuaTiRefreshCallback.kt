/*
 * Turns a topic-detail response into list rows and wires the bottom bar. A nonzero code is sent to
 * error. Otherwise the moment becomes the first adapter row, followed by its comments. The comment
 * and upvote controls then get listeners bound to that moment. The swipe-refresh spinner is
 * stopped on both paths.
 */
package com.online.video.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.widget.RelativeLayout
import com.h.extension.showToast
import com.framework.MySimpleCallback
import com.online.video.R
import com.online.video.bean.PinglunContent
import com.online.video.view.CheckBoxDrawable

class HuaTiRefreshCallback(val activity:HuaTiActivity)
    : MySimpleCallback<PinglunContent> {

    override fun success(response: PinglunContent) {
        // Any nonzero code counts as failure, so the toast and spinner reset in error run and the
        // current list is left unchanged.
        if(response.code !=0){
            error(response.code,response.msg)
            return
        }
        var list = ArrayList<Any>()
        var moment = response.moment
        // The header row for the moment has its comment section hidden, because its comments
        // follow as separate rows.
        moment.showPinglun = false
        list.add(moment)
        var comments = response.comments
        comments.forEach {
            list.add(it)
        }
        activity.adapter.setItems(list)
        activity.adapter.notifyDataSetChanged()

        activity.findViewById<RelativeLayout>(R.id.pinglunRl).setOnClickListener(PinglunClickListener(this,moment))
        val dianzhan = activity.findViewById<CheckBoxDrawable>(R.id.dianzhan)
        // The box is checked only when upvote is exactly 1, so any other value shows as unchecked.
        dianzhan.setChecked(moment.upvote==1)
        dianzhan.setOnClickListener(UpvoteClickListener(dianzhan,this,moment))

        activity.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshWidget).isRefreshing = false
    }

    override fun error(code: Int, errorInfo: String) {
        activity.showToast(errorInfo)
        activity.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshWidget).isRefreshing = false
    }
}
