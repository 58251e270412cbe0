/*
 * Supplies a cached thread pool for network work, which starts threads on demand and reuses idle
 * ones, and an executor that runs commands on the main thread.
 */
package com.framework

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The network threads OkHttp runs calls on, and the main thread callbacks are delivered on.
 */
class AppExecutors {
    class Network(val executorService: ExecutorService)

    val network = Network(Executors.newCachedThreadPool())

    val mainThread: Executor = MainThreadExecutor()

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // post only queues the command, so it runs later even when execute is called from the
            // main thread.
            handler.post(command)
        }
    }
}
