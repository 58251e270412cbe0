/*
 * A login screen with two modes, password and SMS code, whose current mode is stored in the tag of
 * the mLogin button. Edits to the phone and password fields and mode switches both go through
 * changeLoginStatus, which calls mLogin.b() only when every given condition holds and mLogin.a()
 * otherwise. Clicking mLogin in password mode sends the credentials to the login service, and
 * LoginCallback handles the reply. In code mode it opens MobileCodeActi with the typed phone. The
 * register and reset links open FindPwdActi with type "1" or "0".
 */
package com.online.video.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.baseview.StatusBarUtil
import com.online.video.api.Services
import kotlinx.android.synthetic.main.activity_login.*

/*
* 说明：登录页
*/
class LoginActi : BaseActivity(), TextWatcher, View.OnClickListener {

    // Values kept in mLogin.tag; onClick and onBackPressed branch on them.
    enum class LoginType {
        PWD, CODE
    }

    override fun onBackPressed() {
        // In code mode, Back does not leave the screen: it simulates a toggle click, which
        // switches back to password mode.
        if (mLogin.tag == LoginType.CODE) {
            mLoginCode.performClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun afterTextChanged(s: Editable?) {
        // The password counts only while its field is visible, so in code mode a non-empty phone
        // alone is enough.
        if (mPwdEt.isShown) {
            changeLoginStatus(!TextUtils.isEmpty(mPhoneEt.text), !TextUtils.isEmpty(mPwdEt.text))
        } else {
            changeLoginStatus(!TextUtils.isEmpty(mPhoneEt.text))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        StatusBarUtil.setColor(window, resources.getColor(R.color.white))

        mPhoneEt.addTextChangedListener(this)
        mPwdEt.addTextChangedListener(this)

        // 初始为锁定（不可点击）状态
        mLogin.a()

        // Must be set before any click, because every comparison against the tag expects a
        // LoginType.
        mLogin.tag = LoginType.PWD
        mLogin.setOnClickListener(this)
        mLoginCode.setOnClickListener(this)
        back.setOnClickListener(this)
        mRegister.setOnClickListener(this)
        mResetPwd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == mLogin) {
            if (mLogin.tag == LoginType.PWD) {
                // Set before the request is sent; LoginCallback puts it back to 0 on both success
                // and error.
                mMultiStateView.viewState = 4
                Services.loginService.login(mPhoneEt.text.toString(), mPwdEt.text.toString())
                        .enqueueUntilDestroy(lifecycle)
                        .enqueue(LoginCallback(this))
            } else {
                startActivity(MobileCodeActi.createIntent(this, mPhoneEt.text.toString()))
            }
        } else if (v == mLoginCode) {
            // Flips the mode first and derives every view from the new mode. For example, from PWD
            // the tag becomes CODE, which hides the password row, register, reset and back, and
            // relabels the button.
            val wasCode = mLogin.tag == LoginType.CODE
            mLogin.tag = if (wasCode) LoginType.PWD else LoginType.CODE
            val isCode = mLogin.tag == LoginType.CODE
            mLoginCodeTip.visibility = if (isCode) View.VISIBLE else View.GONE
            mRegister.visibility = if (isCode) View.GONE else View.VISIBLE
            mResetPwd.visibility = if (isCode) View.GONE else View.VISIBLE
            mPwdLl.visibility = if (isCode) View.GONE else View.VISIBLE

            mLoginCodeTv.text = if (isCode) "密码登录" else "验证码登录"
            mLoginCodeIv.setBackgroundResource(if (isCode) R.drawable.pwd_code else R.drawable.mobile_code)
            mLogin.text = if (isCode) "发送验证码" else "登录"
            back.visibility = if (isCode) View.GONE else View.VISIBLE
            // mPwdLl was just shown or hidden above, so the button state is checked again for the
            // new mode.
            if (mPwdLl.isShown) {
                changeLoginStatus(!TextUtils.isEmpty(mPhoneEt.text), !TextUtils.isEmpty(mPwdEt.text))
            } else {
                changeLoginStatus(!TextUtils.isEmpty(mPhoneEt.text))
            }
        } else if (v == mRegister) {
            startActivity(FindPwdActi.createIntent(this, "1"))
        } else if (v == mResetPwd) {
            startActivity(FindPwdActi.createIntent(this, "0"))
        } else if (v == back) finish()
    }

    // 所有条件都满足时才解锁登录按钮
    fun changeLoginStatus(vararg tiaojian: Boolean) {
        // Collects true values up to the first false. The sizes match only when all are true:
        // (true, false) gives 1 against 2, so a() is called. An empty argument list gives 0
        // against 0, so b() is called.
        val metConditions = ArrayList<Boolean>()
        for (condition in tiaojian) {
            if (condition) {
                metConditions.add(true)
            } else {
                break
            }
        }
        if (tiaojian.size == metConditions.size) {
            mLogin.b()
        } else {
            mLogin.a()
        }
    }
}
