/*
 * Shares a web page link to a WeChat chat or to the timeline and reports the result through an
 * SdkCallback. start registers the app id with the shared WxApi and fails early when WeChat is
 * missing or unsupported. Otherwise it stores the callback and registers itself as WxApi's
 * strategy, then builds and sends the request. The outcome is handled later by onResp, which uses
 * the stored callback, so onResp works only after start has passed the install check.
 */
package com.h.sdk.wx

import android.app.Activity
import com.h.base.EmptyDataResult
import com.h.base.SdkStrategy
import com.h.callback.SdkCallback
import com.h.easysdk.exception.SdkException
import com.h.easysdk.exception.WXNotInstalledException
import com.h.wx.WxApi
import com.tencent.mm.sdk.modelbase.BaseResp
import com.tencent.mm.sdk.modelmsg.SendMessageToWX
import com.tencent.mm.sdk.modelmsg.WXMediaMessage
import com.tencent.mm.sdk.modelmsg.WXWebpageObject
import com.tencent.mm.sdk.openapi.IWXAPI

/**
 * 微信分享[SdkStrategy]
 */
class WXShareSdk : SdkStrategy<WXShareParam, EmptyDataResult>{
    lateinit var sdkCallback: SdkCallback<in EmptyDataResult>

    override fun start(activity: Activity, sdkInfo: WXShareParam, sdkCallback: SdkCallback<in EmptyDataResult>) {
        WxApi.instance.register(activity, sdkInfo.appId)
        // 判断有没有安装微信
        if (!(WxApi.instance.getApi().isWXAppInstalled && WxApi.instance.getApi().isWXAppSupportAPI)){
            sdkCallback.failed(WXNotInstalledException())
            return
        }
        this.sdkCallback = sdkCallback
        WxApi.instance.setStrategy(this)

        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = sdkInfo.url
        val msg = WXMediaMessage(webpageObject)
        msg.thumbData = sdkInfo.thumbData

        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        if (sdkInfo.shareType == WXShareParam.ShareType.WXFRIEND){
            msg.title = sdkInfo.title
            msg.description = sdkInfo.description
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else if (isTimelineSupported(WxApi.instance.getApi())){
            // The timeline message gets no separate description; the description is appended to
            // the title after a space.
            msg.title = "${sdkInfo.title} ${sdkInfo.description}"
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            // A WeChat too old for the timeline fails the share instead of sending it elsewhere.
            sdkCallback.failed(SdkException())
            return
        }
        req.message = msg
        WxApi.instance.getApi().sendReq(req)
    }

    private fun isTimelineSupported(iwxapi: IWXAPI): Boolean {
        // Needs WeChat installed with API support and an API level at or above a fixed threshold.
        return if (iwxapi.isWXAppInstalled && iwxapi.isWXAppSupportAPI) iwxapi.wxAppSupportAPI >= 553779201 else false
    }

    fun onResp(baseResp: BaseResp){
        // Only ERR_OK counts as success; a user cancel goes to cancel, and any other code becomes
        // a generic SdkException.
        when(baseResp.errCode){
            BaseResp.ErrCode.ERR_OK -> sdkCallback.success(EmptyDataResult.EMPTY)
            BaseResp.ErrCode.ERR_USER_CANCEL -> sdkCallback.cancel()
            else -> sdkCallback.failed(SdkException())
        }
    }

}
