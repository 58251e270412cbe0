package com.online.video.login

import android.view.View
import com.online.video.baseview.PhoneUtils
import kotlinx.android.synthetic.main.activity_login.mPhoneEt

// type 为 "0" 时进入重置密码，否则进入注册
class FindPwdNextListener(private val findPwdActi: FindPwdActi, private val type: String?) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The typed number is passed on, while type only
        // picks the next screen. An invalid number does nothing.
        val phone = findPwdActi.mPhoneEt.text.toString()
        if (PhoneUtils.isPhoneNumber(phone)) {
            val intent = if (type == "0") {
                ResetPwdActi.createIntent(findPwdActi, phone)
            } else {
                RegisterActi.createIntent(findPwdActi, phone)
            }
            findPwdActi.startActivity(intent)
            // Finishing here means back from the next screen does not return to this one.
            findPwdActi.finish()
        }
    }
}
