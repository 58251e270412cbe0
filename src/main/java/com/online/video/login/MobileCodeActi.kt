/*
 * Logs in with an SMS code for a phone number passed in through createIntent. Opening the screen
 * appends the number to the tip and asks GetCodeView for a code. Each edit of the code field runs
 * afterTextChanged, which switches the login button between a() and b(). A click shows the loading
 * state and sends the phone and the typed code to loginByCode, and MobileCodeLoginCallback handles
 * the reply.
 */
package com.online.video.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.coorchice.library.LockableTextView
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.api.Services
import com.online.video.view.GetCodeView
import com.online.video.view.TitleBarView
import me.xdj.view.SimpleMultiStateView

/*
* 说明：验证码登录
*/
class MobileCodeActi : BaseActivity(), TextWatcher, View.OnClickListener {

    /**
     * Set in onCreate before any listener is attached, so onClick always finds it initialised.
     */
    lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_code)
        val titleBar = findViewById<TitleBarView>(R.id.mTitleBar)
        titleBar.setTitle("验证码登录")
        titleBar.fitsSystemWindow()
        // A missing extra becomes an empty string, which is then shown and sent as the phone.
        phone = intent.getStringExtra("phone") ?: ""
        findViewById<TextView>(R.id.mTip).append(phone)
        // Sending the code starts GetCodeView's countdown.
        findViewById<GetCodeView>(R.id.mGetCode).getCode(phone)
        findViewById<EditText>(R.id.mCodeEt).addTextChangedListener(this)
        val login = findViewById<LockableTextView>(R.id.mLogin)
        // Locked until a code is typed.
        login.a()
        login.setOnClickListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        val login = findViewById<LockableTextView>(R.id.mLogin)
        // Reads the field rather than s, so only the current text counts: "" calls a(), and any
        // text of one or more characters calls b().
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.mCodeEt).text)) {
            login.a()
        } else {
            login.b()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onClick(v: View?) {
        // 4: loading state; MobileCodeLoginCallback returns it to 0.
        findViewById<SimpleMultiStateView>(R.id.mMultiStateView).viewState = 4
        // The code is read at click time, so whatever the field holds then is what gets sent.
        Services.loginService.loginByCode(phone, findViewById<EditText>(R.id.mCodeEt).text.toString())
            .enqueueUntilDestroy(lifecycle)
            .enqueue(MobileCodeLoginCallback(this))
    }

    companion object {
        fun createIntent(context: Context, phone: String): Intent {
            val intent = Intent(context, MobileCodeActi::class.java)
            intent.putExtra("phone", phone)
            return intent
        }
    }
}
