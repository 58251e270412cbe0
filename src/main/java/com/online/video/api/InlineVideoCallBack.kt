package com.online.video.api

import com.online.video.bean.HttpResult

/**
 * Used by the login screens: the same contract as VideoAppCallBack.
 */
abstract class InlineVideoCallBack<T : HttpResult> : VideoAppCallBack<T>()
