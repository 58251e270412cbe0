/*
 * Sets up process-wide services when the application starts: it restores the saved login, installs
 * LeakCanary, configures the image loader, starts the X5 core and sets a crash handler. The
 * companion holds the instance plus the lazily built image options and video proxy that the rest
 * of the app reads; userInfo is persisted through SpUtils on every assignment, and isLogin and
 * isCurrUser read it.
 */
package com.online.video

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.text.TextUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.image.loader.core.download.OkHttpImageDownLoader
import com.melsavio.common.utils.json.JsonUtils
import com.h.log.LogManager
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.utils.L
import com.online.video.bean.UserInfo
import com.online.video.bean.noLoginUser
import com.online.video.utils.SpUtils
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import com.tencent.smtt.sdk.QbSdk
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * app全局
 */
class VideoApp : Application() {

    lateinit var refWatcher: RefWatcher

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(base)
    }

    /**
     * In the LeakCanary analyzer process this returns before refWatcher is assigned, so reading it
     * there throws.
     */
    protected fun setupLeakCanary() {
        enabledStrictMode()
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return
        }
        // LeakCanary installs once per process; a host that creates the Application again in the
        // same process (Robolectric, once per test) keeps the watcher already installed.
        if (LeakCanary.installedRefWatcher() === RefWatcher.DISABLED) {
            LeakCanary.install(this)
        }
        refWatcher = LeakCanary.installedRefWatcher()
    }

    private fun enabledStrictMode() {
    }


    override fun onCreate() {
        super.onCreate()
        // instance must be set first, because the userInfo setter used just below writes through
        // SpUtils with it.
        instance = this
        // Restores the login saved by the userInfo setter, so a user stays logged in.
        val savedLogin = SpUtils.get(this, "login", "")
        if (savedLogin.isNotEmpty()) {
            userInfo = JsonUtils.fromJson(savedLogin, UserInfo::class.java)
        }

        LogManager.getInstance().init(null, true)

        //注册内存检测
        setupLeakCanary()

        // LIFO loads the most recently requested images first; the disk cache is capped at 100 *
        // 1024 * 1024 = 104857600 bytes, files are named by the MD5 of the URI, and reading
        // options here builds the lazy defaults.
        val config = ImageLoaderConfiguration
                .Builder(this)
                .threadPriority(3)
                .diskCacheFileNameGenerator(Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(
                        OkHttpImageDownLoader(
                                this,
                                OkHttpClient.Builder().apply {
                                    // Each timeout is 60000 ms, that is 60 seconds.
                                    connectTimeout(60000, TimeUnit.MILLISECONDS)
                                    readTimeout(60000, TimeUnit.MILLISECONDS)
                                    writeTimeout(60000, TimeUnit.MILLISECONDS)
                                }.build()
                        )
                )
                .diskCacheSize(100 * 1024 * 1024)
                .defaultDisplayImageOptions(options)
                .build()
        L.disableLogging()
        ImageLoader.getInstance().init(config)

        //腾讯x5视频内核初始化
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.setTbsListener(TbsLogListener())
        QbSdk.initX5Environment(applicationContext, X5InitCallback())

        // Installed last, so exceptions thrown earlier in onCreate still reach the previous
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
    }

    companion object {
        lateinit var instance: VideoApp

        /**
         * The proxy server is created by ProxyCacheProvider on first access, not at startup.
         */
        val videoProxy: HttpProxyCacheServer by lazy(ProxyCacheProvider)

        val options: DisplayImageOptions by lazy(DefaultOptionsFactory.instance)

        val circle_option: DisplayImageOptions by lazy(CircleOptionsFactory.instance)

        var isVideoProxyInit = false

        const val diskCacheEnabled = true

        /** Placeholder shown while an image loads. */
        val loadingImage = R.drawable.image_loading
    }

    /** 用户信息  */
    var userInfo: UserInfo = noLoginUser
        set(value) {
            // Every assignment, including the restore in onCreate, writes the JSON back under the
            // "login" key.
            field = value
            SpUtils.put(instance, "login", JsonUtils.toJson(field))
        }

    fun isCurrUser(userId: String): Boolean {
        return if (isLogin()) userId == userInfo.data?.userId else false
    }

    fun isLogin(): Boolean {
        // Logged in means not equal to the default noLoginUser, with data present and a non-empty
        // userId.
        return userInfo != noLoginUser && userInfo.data != null
                && !TextUtils.isEmpty(userInfo.data?.userId)
    }
}
