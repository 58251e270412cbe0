/*
 * Reads two entries from the key-value map by key; each getter returns null when its key is
 * absent.
 */
package com.h.a.alipay.result

import com.h.base.SdkResult

/**
 * The map PayTask.payV2 returns: resultStatus, result and memo.
 */
class AliPayResult(private val values: Map<String, String>) : SdkResult {
    fun getResultStatus(): String? = values["resultStatus"]

    fun getResult(): String? = values["result"]
}
