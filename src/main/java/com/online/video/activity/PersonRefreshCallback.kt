/*
 * Fills a PersonActivity profile screen from a SheQu reply and wires its follow button. success()
 * handles the reply: code 0 writes the nickname, counters, introduction, avatar and moments into
 * the activity's views and adapter, and any other code goes to error(). Both paths end by
 * switching off the swipe_refresh_widget spinner. A click on the follow button sends followUser,
 * then calls activity.refresh() to reload the screen.
 */
package com.online.video.activity

import android.graphics.Color
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.framework.MySimpleCallback
import com.h.extension.showToast
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.R
import com.online.video.VideoApp
import com.online.video.bean.HttpResult
import com.online.video.bean.SheQu
import com.online.video.bean.SheQuContent
import com.online.video.api.Services
import com.online.video.api.VideoAppCallBack
import com.online.video.view.CircleImageView

class PersonRefreshCallback(private val activity: PersonActivity) : MySimpleCallback<SheQu> {

    override fun success(response: SheQu) {
        // Only code 0 counts as success; any other code is passed with its msg to error(), so a
        // failing reply shows a toast.
        if (0 == response.code) {
            val mPersonInfo = response.mPersonInfo
            activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing).title = mPersonInfo.nickName

            // Each counter is built from two spans: the value in red, then a grey suffix appended
            // to the same TextView. For example, momentNum "12" shows as a red "12" followed by a
            // grey " 创作". Each span runs from 0 to the string's length.
            var res = SpannableString(mPersonInfo.momentNum)
            res.setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), 0, res.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            activity.findViewById<TextView>(R.id.moment_num).text = res
            res = SpannableString(" 创作")
            res.setSpan(ForegroundColorSpan(Color.parseColor("#646464")), 0, res.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            activity.findViewById<TextView>(R.id.moment_num).append(res)

            res = SpannableString(mPersonInfo.attentionedNum)
            res.setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), 0, res.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            activity.findViewById<TextView>(R.id.attentioned_num).text = res
            res = SpannableString(" 人关注")
            res.setSpan(ForegroundColorSpan(Color.parseColor("#646464")), 0, res.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            activity.findViewById<TextView>(R.id.attentioned_num).append(res)

            res = SpannableString(mPersonInfo.totalLike)
            res.setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), 0, res.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            activity.findViewById<TextView>(R.id.total_like).text = res
            res = SpannableString(" 人喜欢")
            res.setSpan(ForegroundColorSpan(Color.parseColor("#646464")), 0, res.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            activity.findViewById<TextView>(R.id.total_like).append(res)

            activity.findViewById<TextView>(R.id.tip2).text = mPersonInfo.introduction
            ImageLoader.getInstance().displayImage(mPersonInfo.avatar, activity.findViewById<CircleImageView>(R.id.header))

            // The follow button is made visible only when the profile belongs to someone other
            // than the signed-in user. Its starting label and colour come from follow, where 1
            // means already followed.
            if (!VideoApp.instance.isCurrUser(mPersonInfo.userId)) {
                activity.findViewById<SuperTextView>(R.id.guanzhu_state).visibility = View.VISIBLE
                val view = activity.findViewById<SuperTextView>(R.id.guanzhu_state)
                if (mPersonInfo.follow == 1) {
                    view.text = "已关注"
                    view.setSolid(Color.parseColor("#FF0000"))
                    view.setCompoundDrawables(null, null, null, null)
                } else {
                    view.text = "关注"
                    view.setSolid(Color.parseColor("#7ED321"))
                    view.setCompoundDrawablesWithIntrinsicBounds(view.context.resources.getDrawable(R.drawable.plus_white), null, null, null)
                }
                // 关注/取消关注
                view.setOnClickListener { _ ->
                    if (mPersonInfo.follow == 1) {
                        // The click flips follow and the button's look at once, before the server
                        // answers. The captured mPersonInfo keeps the flipped value, so the next
                        // click reads it.
                        view.text = "关注"
                        mPersonInfo.follow = 0
                        view.setSolid(Color.parseColor("#7ED321"))
                        view.setCompoundDrawablesWithIntrinsicBounds(view.context.resources.getDrawable(R.drawable.plus_white), null, null, null)
                    } else {
                        view.text = "已关注"
                        mPersonInfo.follow = 1
                        view.setSolid(Color.parseColor("#FF0000"))
                        view.setCompoundDrawables(null, null, null, null)
                    }
                    // The button stays disabled and the spinner shows until the request returns,
                    // so repeated taps cannot start overlapping requests. Both callbacks enable
                    // the button again.
                    view.isEnabled = false
                    activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_widget).isRefreshing = true
                    // The same call, with the signed-in user's id and the profile's id, is sent to
                    // follow and to unfollow; the new follow value is not part of the request.
                    // Here response is the outer SheQu, not the callback's HttpResult.
                    Services.homeService.followUser(VideoApp.instance.userInfo.data.userId, response.mPersonInfo.userId)
                            .enqueueUntilDestroy(activity.lifecycle)
                            .enqueue(object : VideoAppCallBack<HttpResult>() {
                                override fun onSuccess(response: HttpResult) {
                                    view.isEnabled = true
                                    // refresh() runs on success and on error alike, so the screen
                                    // reloads from the server whatever the outcome.
                                    activity.refresh()
                                }

                                override fun error(code: Int, errorInfo: String) {
                                    super.error(code, errorInfo)
                                    view.isEnabled = true
                                    activity.refresh()
                                }
                            })
                }
            }
            // The moments are copied into a new list that replaces the adapter's items outright,
            // and the whole list is redrawn; nothing is added to earlier results.
            val list = ArrayList<SheQuContent>()
            for (content in response.moments) {
                list.add(content)
            }
            activity.adapter.items = list
            activity.adapter.notifyDataSetChanged()
        } else {
            error(response.code, response.msg)
        }
        // 取消显示加载
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_widget).isRefreshing = false
    }

    /**
     * Reached from the network layer and from success() when code is not 0; in that second case
     * the spinner is switched off twice.
     */
    override fun error(code: Int, errorInfo: String) {
        activity.showToast(errorInfo)
        // 取消显示加载
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_widget).isRefreshing = false
    }
}
