/*
 * Holds one Retrofit proxy per API interface. Each is built by OkHttpFactory on first access and
 * reused afterwards.
 */
package com.online.video.api

import com.framework.okhttp.OkHttpFactory

/**
 * The app's server APIs, each created once on first use.
 */
object Services {
    /**
     * by lazy is synchronized by default, so two threads asking at the same time still get a
     * single instance.
     */
    val loginService: LoginService by lazy { OkHttpFactory.createService(LoginService::class.java) }
    val uploadService: UploadService by lazy { OkHttpFactory.createService(UploadService::class.java) }
    val homeService: HomeService by lazy { OkHttpFactory.createService(HomeService::class.java) }
    val videoService: VideoService by lazy { OkHttpFactory.createService(VideoService::class.java) }
    val payService: PayService by lazy { OkHttpFactory.createService(PayService::class.java) }
}
