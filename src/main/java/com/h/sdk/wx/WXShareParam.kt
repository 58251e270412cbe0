/*
 * Inputs of a WeChat share: app id, link, title and description, optional thumbnail bytes, and
 * whether it goes to one friend or to the timeline.
 */
package com.h.sdk.wx

import com.h.base.SdkParam

class WXShareParam(
    val appId: String, val url: String, val title: String, val description: String,
    val thumbData: ByteArray?, val shareType: ShareType
) : SdkParam {
    enum class ShareType { WXFRIEND, WXTIMELINE }
}
