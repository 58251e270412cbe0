/*
 * Resets the password for a phone number passed in through createIntent, reusing the registration
 * layout. onCreate shows the number, requests a code through GetCodeView and registers this screen
 * as watcher on all three fields. An edit in any of them therefore re-runs the same check in
 * afterTextChanged, which switches the button between a() and b(). The click itself goes to
 * ResetPwdClickListener.
 */
package com.online.video.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.coorchice.library.LockableTextView
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.view.GetCodeView
import com.online.video.view.TitleBarView

/*
* 说明：重置密码, on the register screen's layout: code, new password twice
*/
class ResetPwdActi : BaseActivity(), TextWatcher {

    /**
     * Filled from the "phone" extra in onCreate; it is an empty string when the extra is missing.
     */
    lateinit var phone: String

    override fun afterTextChanged(s: Editable?) {
        // Same rule as registering: a code longer than 4 characters, a password of at least 6 and
        // an identical confirmation.
        val pwd = findViewById<EditText>(R.id.mPwdEt).text.toString()
        val login = findViewById<LockableTextView>(R.id.mLogin)
        // Example: code "12345" (5 characters), password "abc123" and confirmation "abc123" call
        // b(). Code "1234", a 5-character password or a confirmation that differs by one character
        // calls a().
        if (findViewById<EditText>(R.id.mPhoneCodeEt).text.length > 4 && pwd.length >= 6
                && findViewById<EditText>(R.id.mOkPwdEt).text.toString() == pwd) {
            login.b()
        } else {
            login.a()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        val titleBar = findViewById<TitleBarView>(R.id.mTitleBar)
        titleBar.setTitle("重置密码")
        titleBar.fitsSystemWindow()
        phone = intent.getStringExtra("phone") ?: ""
        findViewById<TextView>(R.id.mPwdTip).append(phone)
        findViewById<GetCodeView>(R.id.mGetCode).getCode(phone)
        findViewById<EditText>(R.id.mPhoneCodeEt).addTextChangedListener(this)
        findViewById<EditText>(R.id.mPwdEt).addTextChangedListener(this)
        findViewById<EditText>(R.id.mOkPwdEt).addTextChangedListener(this)
        val login = findViewById<LockableTextView>(R.id.mLogin)
        // Runs before any text has changed, so the button starts in the state afterTextChanged
        // gives for empty fields, where the code length of 0 fails the check.
        login.a()
        login.setOnClickListener(ResetPwdClickListener(this))
    }

    companion object {
        fun createIntent(context: Context, phone: String): Intent {
            val intent = Intent(context, ResetPwdActi::class.java)
            intent.putExtra("phone", phone)
            return intent
        }
    }
}
