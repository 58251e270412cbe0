/*
 * Carries the order string an Alipay strategy starts with; it is empty until set.
 */
package com.h.a.alipay.result

import com.h.base.SdkParam

class AlipayParam : SdkParam {
    /**
     * The signed order string from the server.
     */
    var alipayString: String = ""
}
