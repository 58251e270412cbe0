/*
 * Fills the profile header of WodeFragment when user info arrives. It stores the reply as the
 * app-wide user, loads the avatar with the fragment's image options, and writes the name, the
 * balance and the two follow counts. Each follow line is a plain label followed by a count in a
 * colored span. It reaches views through fragment.view!!, so the fragment's view must still exist
 * when the reply lands.
 */
package com.online.video.main

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.nostra13.universalimageloader.core.ImageLoader
import com.online.video.ResourceIds
import com.online.video.VideoApp
import com.online.video.bean.UserInfo
import com.online.video.api.InlineVideoCallBack
import com.online.video.view.CircleImageView

class UserInfoCallback (val fragment: WodeFragment) : InlineVideoCallBack<UserInfo>() {
    override fun onSuccess(response: UserInfo) {
        // This is stored first, and later course loads in CourseFragment take their user id from
        // it.
        VideoApp.instance.userInfo = response
        ImageLoader.getInstance().displayImage(
            VideoApp.instance.userInfo.data.avatar,
            fragment.view!!.findViewById<CircleImageView>(ResourceIds.Id.mUserHeader),
            fragment.options
        )
        fragment.view!!.findViewById<SuperTextView>(ResourceIds.Id.userName).text = response.data.nick_name
        fragment.view!!.findViewById<TextView>(ResourceIds.Id.myprice).text = response.data.balance+"金扣"
        // Two leading spaces separate the count from its label, and the span covers the whole
        // string, spaces included.
        val guanZhutishi = SpannableString("  " + response.data.following)
        guanZhutishi.setSpan(
            ForegroundColorSpan(android.graphics.Color.parseColor("#55B0FF")),
            0,
            guanZhutishi.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        fragment.view!!.findViewById<TextView>(ResourceIds.Id.Iguanzhu).text = "我关注的人"
        // The label is set first and the count appended after, so the label stays uncolored and
        // only the count carries the color.
        fragment.view!!.findViewById<TextView>(ResourceIds.Id.Iguanzhu).append(guanZhutishi)
        val tishi = SpannableString("  " + response.data.follower)
        tishi.setSpan(
            ForegroundColorSpan(android.graphics.Color.parseColor("#55B0FF")),
            0,
            tishi.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        fragment.view!!.findViewById<TextView>(ResourceIds.Id.myguanzhu).text = "关注我的人"
        fragment.view!!.findViewById<TextView>(ResourceIds.Id.myguanzhu).append(tishi)
    }
}
