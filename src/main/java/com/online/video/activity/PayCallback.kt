/*
 * Passes the alipay_string from the create-order response to EasySDK with an AliPay handler.
 * AliPayCallback receives the order_id for the payment result. On error the message is toasted and
 * the loading dialog is dismissed.
 */
package com.online.video.activity

import com.h.easysdk.EasySDK
import com.h.extension.showToast
import com.h.a.alipay.result.AliPay
import com.h.a.alipay.result.AlipayParam
import com.framework.MySimpleCallback
import com.google.gson.JsonObject
import com.melsavio.common.utils.json.optString

class PayCallback(val clickListener: PayClickListener) : MySimpleCallback<JsonObject> {
    override fun success(response: JsonObject) {
        val orderId = response.optString("order_id")

        val      alipayParam1  = AlipayParam()
                alipayParam1.alipayString = response.optString("alipay_string")


        EasySDK.execute(clickListener.activity,AliPay()
                ,alipayParam1,AliPayCallback(this,orderId))
    }

    override fun error(code: Int, errorInfo: String) {
        clickListener.activity.showToast(errorInfo)
        clickListener.activity.loadingDialog.dismiss()
    }

}
