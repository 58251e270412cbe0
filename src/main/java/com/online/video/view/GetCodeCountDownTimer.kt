/*
 * A countdown that rewrites the view's text on every tick and puts back a resend label when time
 * runs out. It calls a() on the view on each tick and b() once at the end.
 */
package com.online.video.view

import android.os.CountDownTimer

/**
 * Shows the seconds left before a new code may be asked for, keeping the view locked until then.
 */
class GetCodeCountDownTimer(private val view: GetCodeView, millisInFuture: Long, interval: Long) :
        CountDownTimer(millisInFuture, interval) {

    override fun onTick(millisUntilFinished: Long) {
        view.a()
        // Whole seconds by integer division, so 59 999 ms left shows as 59.
        view.text = "${millisUntilFinished / 1000}秒后重发"
    }

    override fun onFinish() {
        view.text = "重发验证码"
        view.b()
    }
}
