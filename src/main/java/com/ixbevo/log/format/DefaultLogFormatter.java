/*
 * Builds log output strings from a LogEvent. format() produces a line of timestamp, process id,
 * level letter, tag and message, and tag() prefixes the tag with "MLog/". Both methods borrow one
 * shared StringBuilder through acquireBuilder() and hand it back with releaseBuilder() once
 * toString() has run.
 */
package com.ixbevo.log.format;

import android.os.Process;
import android.util.Log;
import android.util.SparseArray;

import com.h.log.LogEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 默认的日志格式化器
 */
public class DefaultLogFormatter implements LogFormat {

    /**
     * A level missing from this map makes get() return null, which StringBuilder appends as
     * "null".
     */
    private static final SparseArray<String> levelNames = new SparseArray<String>(5);

    static {
        levelNames.append(Log.VERBOSE, "V");
        levelNames.append(Log.DEBUG, "D");
        levelNames.append(Log.INFO, "I");
        levelNames.append(Log.WARN, "W");
        levelNames.append(Log.ERROR, "E");
    }

    private final DateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.CHINA);
    private final Date date = new Date();
    private final StringBuilder builder = new StringBuilder(128);
    private final AtomicBoolean inUse = new AtomicBoolean(false);

    /**
     * 尝试取得共享的缓冲区，被占用时返回一个新的
     */
    private StringBuilder acquireBuilder() {
        StringBuilder buffer = null;
        // Makes up to five compare-and-set tries without waiting; if all fail, the caller gets a
        // fresh builder instead of blocking.
        for (int i = 0; i < 5; i++) {
            if (inUse.compareAndSet(false, true)) {
                buffer = builder;
                buffer.setLength(0);
                break;
            }
        }
        return (buffer == null) ? new StringBuilder(128) : buffer;
    }

    private void releaseBuilder(StringBuilder buffer) {
        // Only the shared builder clears the flag, because releasing on a fallback builder would
        // free the shared one while another call still holds it.
        if (buffer == builder) {
            inUse.set(false);
        }
    }

    private Date currentDate() {
        date.setTime(System.currentTimeMillis());
        return date;
    }

    @Override
    public String format(LogEvent event) {
        StringBuilder buffer = acquireBuilder();
        String result;
        // SimpleDateFormat is not thread-safe, and the shared Date is refreshed inside this same
        // lock.
        synchronized (dateFormat) {
            result = dateFormat.format(currentDate());
        }
        // For example, level Log.DEBUG, tag "Net" and message "ok" give "<time> <pid>-D/Net:ok"
        // followed by a newline.
        buffer.append(result);
        buffer.append(" ");
        buffer.append(Process.myPid());
        buffer.append("-");
        buffer.append(levelNames.get(event.getLevel()));
        buffer.append("/");
        buffer.append(event.getTag());
        buffer.append(":");
        buffer.append(event.getMessage());
        buffer.append("\n");
        // The text is copied out before release, since another call may reset the shared builder
        // right afterwards.
        result = buffer.toString();
        releaseBuilder(buffer);
        return result;
    }

    @Override
    public String tag(LogEvent event) {
        StringBuilder buffer = acquireBuilder();
        buffer.append("MLog");
        buffer.append("/");
        buffer.append(event.getTag());
        String result = buffer.toString();
        releaseBuilder(buffer);
        return result;
    }

    @Override
    public String message(LogEvent event) {
        return String.valueOf(event.getMessage());
    }

}
