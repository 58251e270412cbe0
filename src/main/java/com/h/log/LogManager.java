/*
 * Holds the process-wide Printer behind a lazily created singleton and sets it up once through
 * init. Until init runs, output goes to a LogcatPrinter. init builds a Logger that writes
 * asynchronously to the given file, rolling over at 1 MiB with five backups and cleanup on first
 * write. Debug mode logs from VERBOSE with an unbuffered file; otherwise logging starts at DEBUG
 * and the file goes through XorLogFormatter.
 */
package com.h.log;

import android.util.Log;

import com.ixbevo.log.format.XorLogFormatter;

import java.io.File;

public class LogManager {
    public static int logMode = 1;
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile LogManager instance;
    private Printer printer = new LogcatPrinter();
    private boolean initialized = false;

    private LogManager() {
    }

    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    public Printer getPrinter() {
        return printer;
    }

    public static LogManager getInstance() {
        if (null == instance) {
            synchronized (LogManager.class) {
                if (null == instance) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    public void init(File logFile, boolean debug) {
        // Later calls return at once, so the first call's file and mode stay in effect.
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.Builder builder = new Logger.Builder().setFile(logFile).setMaxFileSize(1 * 1024 * 1024)
                .setMaxBackups(5).setCleanupOnStart(true).setAsync(true);
        if (debug) {
            LogManager.logMode = 3;
            builder.setMinLevel(Log.VERBOSE);
            builder.setBuffered(!debug);
        } else {
            LogManager.logMode = 2;
            builder.setMinLevel(Log.DEBUG);
            builder.setFileFormatter(new XorLogFormatter());
        }

        LogManager.getInstance().setPrinter(builder.build());
    }
}
