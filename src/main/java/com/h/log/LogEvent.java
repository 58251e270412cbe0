/*
 * Carries one log record (tag, message, level and flag bits) and keeps a lock-guarded free list of
 * at most 50 spent events for reuse. obtain reuses an event from the list and resets every field,
 * or allocates a new one when the list is empty. recycle clears an event and pushes it onto the
 * list unless the list is full. An event must not be touched after recycle, since a later obtain
 * can hand it out again.
 */
package com.h.log;

import android.util.Log;

public class LogEvent {
    private static final Object LOCK = new Object();
    /**
     * Counts the linked events so recycle can stop at 50; past that, a recycled event is left for
     * garbage collection.
     */
    private static int poolSize;
    // Recycled events, linked through next
    private static LogEvent pool;

    private int level;
    private String tag;
    private String message;
    private int flags;
    private LogEvent next;

    public LogEvent(String tag, String message, int level) {
        this.tag = tag;
        this.message = message;
        this.level = level;
    }

    public static LogEvent obtain(String tag, String msg, int level) {
        synchronized (LOCK) {
            if (pool != null) {
                LogEvent event = pool;
                pool = event.next;
                event.next = null;
                event.tag = tag;
                event.message = msg;
                event.level = level;
                event.flags = 0;
                poolSize--;
                return event;
            }
        }
        // Allocation happens outside the lock, once the list was found empty.
        return new LogEvent(tag, msg, level);
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public int getLevel() {
        return level;
    }

    public LogEvent setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public boolean hasFlag(int flag) {
        // True only when every bit of flag is set. With flags 3, hasFlag(1) and hasFlag(2) are
        // both true, and hasFlag(0) is always true.
        return (flags & flag) == flag;
    }

    public void recycle() {
        tag = null;
        message = null;
        level = 0;
        flags = 0;
        synchronized (LOCK) {
            if (poolSize < 50) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }
    }

    public static LogEvent obtainWarn(String tag, String msg) {
        return obtain(tag, msg, Log.WARN);
    }

    public static LogEvent obtainError(String tag, String msg) {
        return obtain(tag, msg, Log.ERROR);
    }
}
