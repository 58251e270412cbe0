/*
 * Writes formatted events to one log file. It reopens the file if the file disappears and rolls it
 * over once it passes the size limit. Once per pending flag, it deletes surplus ".log" files in
 * the directory. open creates the directories and swaps in a new, optionally buffered writer.
 * doAppend runs prepareFile before each write and leaves the writing itself to WriterHandler.
 * Rollover copies the file to a ".backup" sibling, deletes it and opens a fresh one. Cleanup runs
 * on a separate FileCleaner thread.
 */
package com.h.log.handler;

import android.util.Log;

import com.h.log.LogEvent;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileHandler extends WriterHandler {
    private File file;
    private boolean append;
    private boolean buffered;
    private int bufferSize;
    /**
     * Size limit in bytes; the builder passes its own value through setMaxFileSize.
     */
    private int maxFileSize = 2 * 1024 * 1024;
    private int maxBackups = 5;
    private FileCleaner cleanupThread;
    private AtomicBoolean cleanupPending = new AtomicBoolean(false);

    public FileHandler(File file, boolean append, boolean buffered, int bufferSize) {
        // If this open fails, file stays null and no writer is set, so each event is forwarded
        // unwritten.
        open(file, append, buffered, bufferSize);
    }

    private void open(File file, boolean append, boolean buffered, int bufferSize) {
        // A file that can't be ensured leaves all state unchanged.
        if (!ensureFile(file)) {
            return;
        }
        if (buffered) {
            // Buffered text reaches the file only when the BufferedWriter fills or the writer is
            // flushed on close.
            setImmediateFlush(false);
        }
        // The old writer is flushed and closed before the new stream opens. If the stream then
        // fails, writing stops until a later open succeeds.
        closeWriter();
        Writer writer = null;
        try {
            OutputStream outputStream = new FileOutputStream(file, append);
            writer = createWriter(outputStream);
        } catch (FileNotFoundException e) {
            Log.w("FileAppender", e.getMessage());
        }
        if (writer != null) {
            if (buffered) {
                // With the builder's bufferSize of 1024, up to 1024 characters gather before a
                // write reaches the file.
                writer = new BufferedWriter(writer, bufferSize);
            }
            setWriter(writer);
            this.file = file;
            this.append = append;
            this.buffered = buffered;
            this.bufferSize = bufferSize;
        }
    }

    /**
     * True when the file exists or was just created. False for null, for a bare name such as
     * "app.log" whose getParentFile is null, for a directory that can't be made, or when creation
     * throws.
     */
    private boolean ensureFile(File file) {
        if (file == null) {
            return false;
        }

        File dir = file.getParentFile();
        if (dir == null) {
            return false;
        }

        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        boolean fileCreate = false;
        try {
            if (file.exists()) {
                fileCreate = true;
            } else {
                fileCreate = file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileCreate;
    }

    @Override
    protected void doAppend(LogEvent event) {
        prepareFile();
        super.doAppend(event);
    }

    /**
     * Each check is repeated under the lock, so only one thread reopens or rolls over the file at
     * a time.
     */
    private void prepareFile() {
        if (!fileExists()) {
            synchronized (this) {
                if (!fileExists()) {
                    close();
                    open(file, append, buffered, bufferSize);
                }
            }
        } else if (needsRollover()) {
            synchronized (this) {
                if (needsRollover()) {
                    rollOver();
                }
            }
        }
        // compareAndSet lets exactly one thread claim the one-time cleanup, once there is a file.
        if (file != null && cleanupPending.get()
                && cleanupPending.compareAndSet(true, false)) {
            File logDir = file.getParentFile();
            if (logDir.isDirectory()) {
                // Every name containing ".log" counts, including the live file and its ".backup".
                // With maxBackups 5, a sixth match starts the cleaner.
                File[] files = logDir.listFiles(new LogFileFilter(this));
                if (files != null && files.length > maxBackups
                        && cleanupThread == null) {
                    cleanupThread = new FileCleaner(Arrays.asList(files));
                    cleanupThread.start();
                }
            }
        }
    }

    /**
     * close runs first, so buffered text reaches the file before the copy. It also stops the async
     * writer, and the next async append starts a new one. "app.log" is copied to "app.log.backup",
     * replacing any earlier backup. The live file is deleted even if the copy failed.
     */
    private void rollOver() {
        close();
        File logDir = file.getParentFile();
        String fileName = file.getName();
        File bakFile = new File(logDir, fileName + ".backup");
        if (!copyFile(file, bakFile)) {
            getPrinter().warn("FileAppender", "backupAndClearFile: copy file error", 1);
        }
        if (!file.delete()) {
            getPrinter().warn("FileAppender",
                    "backupAndClearLogFile:delete logFile failed", 1);
        }
        // setWriter inside open clears the closed state that close set.
        open(file, append, buffered, bufferSize);
    }

    /**
     * True only when one transferTo call reports the whole size; a partial transfer counts as
     * failure. A missing parent directory is created first.
     */
    private boolean copyFile(File src, File dest) {
        boolean copyOk = false;
        File dir = dest.getParentFile();
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return false;
            }
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        try {
            fileInputStream = new FileInputStream(src);
            fileOutputStream = new FileOutputStream(dest);
            srcChannel = fileInputStream.getChannel();
            dstChannel = fileOutputStream.getChannel();
            copyOk = srcChannel.transferTo(0, srcChannel.size(), dstChannel) == srcChannel.size();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
            closeQuietly(srcChannel);
            closeQuietly(dstChannel);
        }
        return copyOk;
    }

    private void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() {
        super.close();
        if (cleanupThread != null) {
            cleanupThread.interrupt();
        }
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxBackups(int maxBackups) {
        this.maxBackups = maxBackups;
    }

    public void setCleanupPending(boolean pending) {
        cleanupPending.set(pending);
    }

    private boolean fileExists() {
        return file != null && file.exists();
    }

    private boolean needsRollover() {
        return file != null && file.exists() && file.length() > maxFileSize;
    }

    /**
     * Sorts the listed files with FileComparator and deletes all but the last maxBackups. With 8
     * files and maxBackups 5, it deletes the first three. maxBackups is read when the thread runs.
     * Failed deletions are reported through the printer with flag 1.
     */
    class FileCleaner extends Thread {
        List<File> files;

        FileCleaner(List<File> files) {
            this.files = files;
        }

        @Override
        public void run() {
            super.run();
            Collections.sort(files, new FileComparator(this));
            for (int i = 0; i < files.size() - maxBackups; i++) {
                if (!files.get(i).delete()) {
                    getPrinter().warn("FileAppender", "clear file failed", 1);
                }
            }
        }
    }
}
