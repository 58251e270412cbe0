/*
 * Prints accepted events to Android logcat with the formatter's tag and message, choosing the log
 * call from the event's level, then forwards the event at once. Other levels, such as ASSERT,
 * print nothing but are still forwarded.
 */
package com.h.log.handler;

import android.util.Log;

import com.h.log.LogEvent;

public class LogcatHandler extends AbstractLogHandler {
    public LogcatHandler() {
    }

    @Override
    protected void doAppend(LogEvent event) {
        final String tag = getFormatter().tag(event);
        final String msg = getFormatter().message(event);
        switch (event.getLevel()) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
        }
        forwardEvent(event);
    }
}
