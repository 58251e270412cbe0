/*
 * Submits a password reset on click, following the same steps as registration: the state view goes
 * to loading, then activity.phone plus the new password and phone-code fields go to
 * loginService.resetPassword. ResetPwdCallback clears the loading state when the response or an
 * error arrives.
 */
package com.online.video.login

import android.view.View
import android.widget.EditText
import com.online.video.R
import com.online.video.api.Services
import me.xdj.view.SimpleMultiStateView

class ResetPwdClickListener(val activity:ResetPwdActi): View.OnClickListener {

    override
    fun onClick(v: View?) {
        val mMultiStateView = activity.findViewById<SimpleMultiStateView>(R.id.mMultiStateView)
        // 4: loading state
        mMultiStateView.viewState = 4

        val mPwdEt = activity.findViewById<EditText>(R.id.mPwdEt)
        val mPhoneCodeEt = activity.findViewById<EditText>(R.id.mPhoneCodeEt)
        Services.loginService.resetPassword(activity.phone,mPwdEt.text.toString(),mPhoneCodeEt.text.toString())
                .enqueueUntilDestroy(activity.lifecycle)
                .enqueue( ResetPwdCallback(this))
    }
}
