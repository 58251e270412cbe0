/*
 * Text view that asks for a verification code and runs a countdown when getCode is called. The
 * timer (60000 ms in total, ticking every 1000 ms) starts before the request is sent, so the view
 * reacts at once. On a request error the timer is cancelled and the label is reset. Detaching from
 * the window also cancels the timer.
 */
package com.online.video.view

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.util.AttributeSet
import com.coorchice.library.LockableTextView
import com.online.video.bean.HttpResult
import com.online.video.api.InlineVideoCallBack
import com.online.video.api.Services

class GetCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LockableTextView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        a()
        setOnClickListener(GetCodeClickListener(this))
    }

    private val countDownTimer = GetCodeCountDownTimer(this, 60000, 1000)

    /**
     * This can be read within the module, but only getCode sets it.
     */
    internal var phone = ""
        private set
    fun getCode(phone: String) {
        this.phone = phone
        countDownTimer.start()
        Services.loginService
            .getCode(phone).enqueueUntilDestroy((context as FragmentActivity).lifecycle)
            .enqueue(object : InlineVideoCallBack<HttpResult>() {
                override fun onSuccess(response: HttpResult) {

                }

                // The error path undoes the early timer start so the user can ask again right
                // away.
                override fun error(errorCode: Int, errorInfo: String) {
                    super.error(errorCode, errorInfo)
                    countDownTimer.cancel()
                    text = "重发验证码"
                    b()
                }
            })
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.cancel()
    }

}
