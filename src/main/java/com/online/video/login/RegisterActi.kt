/*
 * A registration screen that takes the phone number from the "phone" extra. It shows the number,
 * requests a code for it through mGetCode, and passes submit clicks to RegisterClickListener.
 * Edits in the code, password and confirm fields each rerun afterTextChanged, which decides
 * between mLogin.b() and mLogin.a().
 */
package com.online.video.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.online.video.BaseActivity
import com.online.video.R
import kotlinx.android.synthetic.main.activity_register.*

/*
* 说明：注册
*/
class RegisterActi : BaseActivity(), TextWatcher {

    lateinit var phone: String

    override fun afterTextChanged(s: Editable?) {
        // All three checks must pass. For example, code "12345", password "abcdef" and a matching
        // confirmation give b(). A four-character code or a differing confirmation gives a().
        if (mPhoneCodeEt.text.length > 4 && mPwdEt.text.length >= 6 && mOkPwdEt.text.toString() == mPwdEt.text.toString()) {
            mLogin.b()
        } else {
            mLogin.a()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        mTitleBar.findViewById<TextView>(R.id.mTitleTv).text = "立即注册"
        mTitleBar.fitsSystemWindow()
        // Filled before mPwdTip and mGetCode use it; the extra comes from createIntent.
        phone = intent.getStringExtra("phone")
        mPwdTip.append(phone)
        mGetCode.getCode(phone)

        mPhoneCodeEt.addTextChangedListener(this)
        mPwdEt.addTextChangedListener(this)
        mOkPwdEt.addTextChangedListener(this)
        mLogin.a()
        mLogin.setOnClickListener(RegisterClickListener(this))
    }

    companion object {

        /**
         * The key "phone" must match the one read in onCreate.
         */
        fun createIntent(context: Context, phone: String): Intent {
            val intent = Intent(context, RegisterActi::class.java)
            intent.putExtra("phone", phone)
            return intent
        }
    }
}
