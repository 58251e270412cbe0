/*
 * Builds one shared OkHttp client and Retrofit instance, and creates service interfaces from them.
 * Calls run on the network executor, and callbacks are delivered on the main-thread executor
 * through the error-handling adapter factory. Cookies persist in SharedPreferences of the
 * Application that is found by reflection, so an Application must be running when this object is
 * first touched.
 */
package com.framework.okhttp

import com.framework.AppExecutors
import com.framework.ErrorHandlingCallAdapterFactory
import com.framework.application.applicationProvider
import com.framework.converter.ConverterFactories
import com.framework.defaultAppExecutors
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object OkHttpFactory {

    private val appExecutors: AppExecutors = defaultAppExecutors

    /**
     * Declared before defaultRetrofit because object properties initialize in order: below it,
     * this would still be null when passed to callFactory.
     */
    private val defaultOkhttp = createClient(appExecutors.network.executorService)

    val defaultRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("video.server", "http://localhost:8080/"))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory())
            .callFactory(defaultOkhttp)
            .callbackExecutor(appExecutors.mainThread)
            .addConverterFactory(ConverterFactories.create())
            .build()

    private fun createClient(service: ExecutorService): OkHttpClient {
        val dispatcher = Dispatcher(service)
        return OkHttpClient.Builder().dispatcher(dispatcher).connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(PersistentCookieJar(SetCookieCache(),
                        SharedPrefsCookiePersistor(applicationProvider())))
                .build()
    }

    /**
     * Defaults to the shared Retrofit, and another instance can be passed for a different setup.
     */
    fun <T : Any> createService(clazz: Class<T>, retrofit: Retrofit = defaultRetrofit): T {
        return retrofit.create(clazz)
    }
}
