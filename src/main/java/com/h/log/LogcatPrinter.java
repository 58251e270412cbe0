/*
 * Sends warnings and errors straight to Android logcat, ignoring the flags argument.
 */
package com.h.log;

import android.util.Log;

public class LogcatPrinter implements Printer {

    @Override
    public void warn(String tag, String msg, int flags) {
        Log.w(tag, msg);
    }

    @Override
    public void error(String tag, String msg, int flags) {
        Log.e(tag, msg);
    }
}
