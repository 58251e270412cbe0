/*
 * Builds the personal page: it inflates its layout, lets the header reach up under the status bar,
 * and links its rows and icons to study, order, profile, settings, message and other screens.
 * Login state from VideoApp.instance controls what happens. If the user is logged out when the
 * fragment is created, the login activity opens. The study and order rows ignore taps from a
 * logged-out user, and the profile row sends that user to login instead. Each time the fragment
 * becomes visible, a logged-in user's phone and id are checked again through the login service;
 * otherwise MainActivity's login dialog is shown.
 */
package com.online.video.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.online.video.OnKeyDownFragment
import com.online.video.R
import com.online.video.ResourceIds.Id
import com.online.video.VideoApp
import com.online.video.activity.EditUserInfo
import com.online.video.activity.OrderStudyActivity
import com.online.video.baseview.StatusBarUtil
import com.online.video.login.LoginActi
import com.online.video.api.Services

class WodeFragment : OnKeyDownFragment() {

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wode, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Extend the header behind the status bar
        requireView().findViewById<RelativeLayout>(Id.bg).post {
            // The work is posted so it runs once the view is attached. The header grows by the
            // status bar height and its top padding grows by the same amount, so its content stays
            // below the bar. For example, a 200px header with a 72px bar becomes 272px tall with
            // 72px more top padding.
            val layoutParams = requireView().findViewById<RelativeLayout>(Id.bg).layoutParams
            layoutParams.height += StatusBarUtil.getStatusBarHeight(context)
            requireView().findViewById<RelativeLayout>(Id.bg).layoutParams = layoutParams
            requireView().findViewById<RelativeLayout>(Id.bg).setPadding(
                requireView().findViewById<RelativeLayout>(Id.bg).paddingLeft,
                requireView().findViewById<RelativeLayout>(Id.bg).paddingTop + StatusBarUtil.getStatusBarHeight(
                    context
                ),
                requireView().findViewById<RelativeLayout>(Id.bg).paddingRight,
                requireView().findViewById<RelativeLayout>(Id.bg).paddingBottom
            )
        }
        // The login screen is only started here; no result comes back, and the fragment stays in
        // place underneath it.
        if (!VideoApp.instance.isLogin()) {
            context!!.startActivity(Intent(context, LoginActi::class.java))
        }
        // Study and order both open OrderStudyActivity; the flag passed is false for study and
        // true for orders.
        requireView().findViewById<LinearLayout>(Id.mystudy).setOnClickListener {
            if (VideoApp.instance.isLogin()) {
                OrderStudyActivity.launch(context!!, false)
            }
        }
        requireView().findViewById<LinearLayout>(Id.myorder).setOnClickListener {
            if (VideoApp.instance.isLogin()) {
                OrderStudyActivity.launch(context!!, true)
            }
        }
        requireView().findViewById<RelativeLayout>(Id.userinfo).setOnClickListener {
            if (VideoApp.instance.isLogin()) {
                EditUserInfo.launch(context!!)
            } else {
                startActivity(Intent(context, LoginActi::class.java))
            }
        }
        // These listeners receive the fragment itself rather than a Context, so they can reach its
        // members.
        requireView().findViewById<ImageView>(Id.setting).setOnClickListener(SettingClickListener(this))
        requireView().findViewById<ImageView>(Id.msg).setOnClickListener(MyMsgClickListener(this))
        requireView().findViewById<LinearLayout>(Id.shenghuo).setOnClickListener(PersonClickListener(this))
        requireView().findViewById<LinearLayout>(Id.myprice_ll).setOnClickListener(MyPiceClickListener(this))
    }

    override fun onVisible(isOnResume: Boolean) {
        super.onVisible(isOnResume)
        // The cast means the host must be MainActivity; any other host throws ClassCastException.
        if (VideoApp.instance.isLogin()) {
            (context as MainActivity).dismissLoginDialog()
            // The request is bound to the fragment's lifecycle through enqueueUntilDestroy, and
            // its result goes to UserInfoCallback, which holds this fragment.
            Services.loginService.checkLogin(
                VideoApp.instance.userInfo.data.phone,
                VideoApp.instance.userInfo.data.userId
            ).enqueueUntilDestroy(lifecycle).enqueue(UserInfoCallback(this))
        } else {
            (context as MainActivity).showLoginDialog()
        }
    }

    /**
     * This is a copy of the app-wide image options with only the loading image changed.
     */
    val options = DisplayImageOptions.Builder().cloneFrom(VideoApp.options).showImageOnLoading(0)
        .build()

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
