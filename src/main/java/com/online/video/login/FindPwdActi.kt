/*
 * One phone-entry screen serves both registration and password reset. The "type" extra picks the
 * title and is passed unchanged to FindPwdNextListener, which handles the button. createIntent
 * writes that extra under the same key onCreate reads.
 */
package com.online.video.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.view.TitleBarView

/*
* 说明：输入手机号, type "1" 注册, "0" 重置密码
*/
class FindPwdActi : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_pwd)
        val type = intent.getStringExtra("type")
        val titleBar = findViewById<TitleBarView>(R.id.mTitleBar)
        // Only "0" gives the reset title; "1", any other value or a missing extra (null) gives 注册.
        titleBar.setTitle(if (type == "0") "重置密码" else "注册")
        titleBar.fitsSystemWindow()
        findViewById<View>(R.id.mLogin).setOnClickListener(FindPwdNextListener(this, type))
    }

    companion object {
        fun createIntent(context: Context, type: String): Intent {
            val intent = Intent(context, FindPwdActi::class.java)
            intent.putExtra("type", type)
            return intent
        }
    }
}
