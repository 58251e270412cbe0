/*
 * Builds and fronts the logging pipeline. It is a CompositeHandler holding a LogcatHandler, then a
 * FileHandler when a file is set, each gated by its own flag filter, with a MinLevelFilter on the
 * composite itself. Builder settings are copied into the handlers at build time, except minLevel,
 * which MinLevelFilter reads from the builder on every event. A setMinLevel call after build
 * therefore still takes effect. Each warn or error takes a pooled LogEvent, and the composite
 * recycles it when the chain is done.
 */
package com.h.log;

import android.util.Log;

import com.h.log.handler.CompositeHandler;
import com.h.log.handler.FileHandler;
import com.h.log.handler.LogHandler;
import com.h.log.handler.LogcatHandler;
import com.ixbevo.log.format.LogFormat;

import java.io.File;

/**
 * Printer that turns warn and error calls into events for a single handler; flags pick the
 * outputs (1 logcat, 2 file, 3 both).
 */
public class Logger implements Printer {
    private LogHandler handler;

    private Logger() {
    }

    public void setHandler(LogHandler handler) {
        this.handler = handler;
        // Handlers report their own problems through this Logger, as warn(..., 1). Flag 1 passes
        // the logcat filter but not the file filter, so such reports reach logcat only.
        handler.setPrinter(this);
    }

    @Override
    public void warn(String tag, String msg, int flags) {
        log(LogEvent.obtainWarn(tag, msg).setFlags(flags));
    }

    @Override
    public void error(String tag, String msg, int flags) {
        log(LogEvent.obtainError(tag, msg).setFlags(flags));
    }

    public void log(LogEvent event) {
        if (handler != null) {
            // With no handler, the event is dropped here.
            handler.append(event);
        }
    }

    public static class Builder {
        private LogFormat fileFormatter = null;
        private boolean enabled = true;
        /**
         * Package-private so MinLevelFilter can read the live value.
         */
        int minLevel = Log.VERBOSE;
        private File file = null;
        private boolean append = true;
        private boolean buffered = true;
        /**
         * Capacity in characters of the BufferedWriter used when buffered is true.
         */
        private int bufferSize = 1024;
        private boolean logcatEnabled = true;
        private boolean fileEnabled = true;
        private boolean async = false;
        /**
         * Rollover limit in bytes (2 MiB) unless setMaxFileSize changes it.
         */
        private int maxFileSize = 2 * 1024 * 1024;
        private boolean cleanupOnStart = false;
        private int maxBackups = 5;
        private LogFormat logcatFormatter = null;

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setBuffered(boolean buffered) {
            this.buffered = buffered;
            return this;
        }

        public Builder setMinLevel(int level) {
            this.minLevel = level;
            return this;
        }

        public Builder setMaxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setCleanupOnStart(boolean cleanupOnStart) {
            this.cleanupOnStart = cleanupOnStart;
            return this;
        }

        public Builder setMaxBackups(int maxBackups) {
            this.maxBackups = maxBackups;
            return this;
        }

        public Builder setFileFormatter(LogFormat fileFormatter) {
            this.fileFormatter = fileFormatter;
            return this;
        }

        public Builder setAsync(boolean async) {
            this.async = async;
            return this;
        }

        public Logger build() {
            Logger logger = new Logger();
            CompositeHandler handler = new CompositeHandler();
            handler.setEnabled(enabled);
            // Added first, so the logcat handler sees each event before the file handler.
            handler.addHandler(buildLogcatHandler());
            if (file != null) {
                handler.addHandler(buildFileHandler());
            }
            // The level check runs before either child sees the event. A rejected event goes
            // straight to the composite's own forwardEvent and is recycled.
            handler.addFilter(new MinLevelFilter(this));
            // Must follow the addHandler calls: the composite copies the printer only to children
            // already added.
            logger.setHandler(handler);
            return logger;
        }

        private LogHandler buildFileHandler() {
            FileHandler handler = new FileHandler(file, append, buffered, bufferSize);
            if (fileFormatter != null) {
                handler.setFormatter(fileFormatter);
            }
            handler.setAsync(async);
            // An event with flags 2 or 3 is written to the file. An event with flags 1 is passed
            // on unwritten and then recycled.
            handler.addFilter(new FlagTwoFilter(this));
            handler.setEnabled(fileEnabled);
            handler.setMaxFileSize(maxFileSize);
            // This only marks cleanup as pending; the directory scan runs on the first event this
            // handler accepts.
            handler.setCleanupPending(cleanupOnStart);
            handler.setMaxBackups(maxBackups);
            return handler;
        }

        private LogHandler buildLogcatHandler() {
            LogcatHandler handler = new LogcatHandler();
            if (logcatFormatter != null) {
                handler.setFormatter(logcatFormatter);
            }
            handler.addFilter(new FlagOneFilter(this));
            handler.setEnabled(logcatEnabled);
            return handler;
        }
    }
}
