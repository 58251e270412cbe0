/*
 * Finishes the payment flow started by AliPayCallback. It stores the reply's data amount as the
 * user's balance, shows that balance in the myprice view and closes the loading dialog. On error
 * it toasts the message and closes the dialog.
 */
package com.online.video.activity

import android.widget.TextView
import com.google.gson.JsonObject
import com.melsavio.common.utils.json.optString
import com.framework.SimpleCallback
import com.h.extension.showToast
import com.online.video.ResourceIds
import com.online.video.VideoApp

class BalanceRequestCallback(private val outer: AliPayCallback) : SimpleCallback<JsonObject> {
    override fun onSuccess(result: JsonObject) {
        result.getAsJsonObject("data")?.let {
            VideoApp.instance.userInfo.data.balance = it.optString("amount")
        }
        // This still runs when the reply has no data object, so the previously stored balance is
        // shown.
        outer.outer.clickListener.activity.findViewById<TextView>(ResourceIds.Id.myprice).apply {
            text = VideoApp.instance.userInfo.data.balance
        }
        outer.outer.clickListener.activity.loadingDialog.dismiss()
    }

    override fun onError(error: Int, message: String) {
        outer.outer.clickListener.activity.showToast(message)
        outer.outer.clickListener.activity.loadingDialog.dismiss()
    }

}
