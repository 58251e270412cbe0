/*
 * Chains onto whichever default handler existed when the object was first touched, logging under
 * the VideoApp tag first.
 */
package com.online.video

import android.util.Log

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before this one.
 */
object CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Read once, when the object is initialised. Passing CrashHandler to
     * setDefaultUncaughtExceptionHandler initialises it before the swap, so this holds the earlier
     * handler.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("VideoApp", "uncaught exception in " + thread.name, throwable)
        // With no earlier handler, the exception goes no further than the log.
        previous?.uncaughtException(thread, throwable)
    }
}
