/*
 * Lifecycle-bound adapter for raw response bodies, also typed as a MyDownloadCall, and holding the
 * Retrofit instance it was given.
 */
package com.framework

import java.util.concurrent.Executor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit

class MyProgressCallAdapter(private val retrofit: Retrofit, call: Call<ResponseBody>, callbackExecutor: Executor) : MyLifecycleCallAdapter<ResponseBody>(call, callbackExecutor), MyDownloadCall
