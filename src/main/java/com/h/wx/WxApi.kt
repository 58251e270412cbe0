/*
 * A single instance for the whole process. register must run before getApi, because api is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. setStrategy keeps
 * the pending share so that the reply can reach it.
 */
package com.h.wx

import android.app.Activity
import com.h.sdk.wx.WXShareSdk
import com.tencent.mm.sdk.openapi.IWXAPI
import com.tencent.mm.sdk.openapi.WXAPIFactory

/**
 * Holds the registered WeChat API and the share waiting for WeChat's reply.
 */
class WxApi private constructor() {
    private lateinit var api: IWXAPI

    /**
     * The share whose onResp receives WeChat's reply.
     */
    private var strategy: WXShareSdk? = null

    fun register(activity: Activity, appId: String) {
        // A later register replaces the stored api with a new one.
        api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
    }

    fun getApi(): IWXAPI = api

    fun setStrategy(strategy: WXShareSdk) {
        this.strategy = strategy
    }

    companion object {
        val instance = WxApi()
    }
}
