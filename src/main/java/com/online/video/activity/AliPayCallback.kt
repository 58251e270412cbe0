/*
 * Handles the Alipay SDK result for the screen reached through outer.clickListener.activity. On
 * success it asks the server to check this trade for the current user and passes the reply to
 * BalanceRequestCallback. On failure or cancel it shows a toast and closes the loading dialog.
 */
package com.online.video.activity

import com.h.a.alipay.result.AliPayResult
import com.h.callback.SdkCallback
import com.h.extension.showToast
import com.online.video.VideoApp
import com.online.video.api.Services

class AliPayCallback(val outer: PayCallback,private val tradeNo:String) : SdkCallback<AliPayResult> {
    override fun success(callback: AliPayResult) {
        // Confirm the payment with the server, then refresh the shown balance
        VideoApp.instance.userInfo.data.let {
            outer.clickListener.activity.lifecycle.apply {
                Services.payService.checkPayResult(it.userId,tradeNo).enqueueUntilDestroy(this).enqueue(BalanceRequestCallback(this@AliPayCallback))
            }
        }
    }

    override fun failed(ex: Exception) {
        // Uses the fixed failure text when the exception has no message.
        outer.clickListener.activity.showToast(ex.message?:"支付失败")
        outer.clickListener.activity.loadingDialog.dismiss()
    }

    override fun cancel() {
        outer.clickListener.activity.showToast("支付取消")
        outer.clickListener.activity.loadingDialog.dismiss()
    }

}
