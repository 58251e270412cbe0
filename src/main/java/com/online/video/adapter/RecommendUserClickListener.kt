/*
 * Opens PersonActivity for a recommended user's id, started from the clicked view's context.
 */
package com.online.video.adapter

import android.view.View
import com.online.video.activity.PersonActivity
import com.online.video.bean.Recommend

class RecommendUserClickListener(
    private val usersBean: Recommend.RecommendUsersBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        PersonActivity.launch(v.context, usersBean.id)
    }
}
