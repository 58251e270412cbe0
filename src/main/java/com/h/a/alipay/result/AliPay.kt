/*
 * Runs a payment through PayTask on a background thread, then reports the outcome to the callback
 * on the UI thread. The result status string chooses success, cancel or failure.
 */
package com.h.a.alipay.result

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.h.base.SdkStrategy
import com.h.callback.SdkCallback
import com.h.easysdk.exception.SdkException
import java.lang.ref.WeakReference

class AliPay : SdkStrategy<AlipayParam, AliPayResult> {

    private lateinit var payCallback: SdkCallback<AliPayResult>

    @Override
    override fun start(
        activity: Activity, payInfo: AlipayParam, payCallback: SdkCallback<AliPayResult>
    ) {
        // Held weakly so that the worker thread does not keep the activity alive. The thread quits
        // silently once the activity has been collected.
        val weakReference = WeakReference(activity)
        this.payCallback = payCallback
        val thread = Thread(Runnable {
            if (weakReference.get() == null) {
                return@Runnable
            }
            val alipay = PayTask(weakReference.get())

            // Blocking call, which is why it runs off the main thread.
            val result = alipay.payV2(payInfo.alipayString, true)
            // Checked again because the activity can be collected while payV2 blocks, and then no
            // callback fires.
            if (weakReference.get() == null) {
                return@Runnable
            }
            weakReference.get()!!.runOnUiThread(Runnable {
                val aliPayResult = AliPayResult(result)
                val resultInfo = aliPayResult.getResult()
                val resultStatus = aliPayResult.getResultStatus()
                // For example, status 9000 calls success, 6001 calls cancel, and an unlisted value
                // such as 4000 calls failed with a new SdkException.
                when {
                    TextUtils.equals(resultStatus, "9000") -> {
                        this.payCallback.success(aliPayResult)
                    }
                    TextUtils.equals(resultStatus, "8000") -> {
                        // no callback for this status
                    }
                    TextUtils.equals(resultStatus, "6001") -> {
                        this.payCallback.cancel()
                    }
                    else -> {
                        this.payCallback.failed(SdkException())
                    }
                }
            })
        })
        thread.start()
    }
}
