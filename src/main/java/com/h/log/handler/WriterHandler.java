/*
 * Writes formatted events to a Writer, on the calling thread or through a background thread with a
 * 10-slot queue. The writing flag is a spin lock shared by writeEvent and closeWriter, so a writer
 * is not flushed and closed while an event is being written to it. An accepted event is forwarded
 * once it is written or refused. In async mode that happens on the writer thread, and close
 * forwards still-queued events without writing them.
 */
package com.h.log.handler;

import com.h.log.LogEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class WriterHandler extends AbstractLogHandler {
    protected Writer writer;
    private AsyncWriter asyncWriter;
    private final AtomicBoolean writing = new AtomicBoolean(false);
    /**
     * If this is null or unsupported, createWriter falls back to the platform default charset.
     */
    protected String encoding = "UTF-8";
    private boolean immediateFlush = true;
    private boolean closed = false;
    private boolean async = false;

    public void setImmediateFlush(boolean immediateFlush) {
        this.immediateFlush = immediateFlush;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setWriter(Writer writer) {
        this.closeWriter();
        this.writer = writer;
        this.closed = false;
    }

    protected OutputStreamWriter createWriter(OutputStream os) {
        OutputStreamWriter osw = null;
        // A null stream gives a null writer.
        if (os == null) {
            return osw;
        } else {
            if (this.encoding != null) {
                try {
                    osw = new OutputStreamWriter(os, this.encoding);
                } catch (UnsupportedEncodingException e) {
                    this.getPrinter().error("WriterAppender",
                            e.getMessage(), 1);
                }
            }

            if (osw == null) {
                osw = new OutputStreamWriter(os);
            }

            return osw;
        }
    }

    public void closeWriter() {
        // Waits for a write in progress to end, and holds the write flag while closing.
        while (!writing.compareAndSet(false, true)) {
            Thread.yield();
        }
        if (this.writer != null) {
            try {
                try {
                    this.writer.flush();
                } finally {
                    // Closed even when flush fails, so the old writer is always released.
                    this.writer.close();
                }
                this.writer = null;
            } catch (IOException e) {
                this.getPrinter().error("WriterAppender", e.getMessage(), 1);
            }
        }
        writing.set(false);
    }

    @Override
    protected void doAppend(LogEvent event) {
        // Without a writer, or after close, the event passes on unwritten.
        if (!isReady()) {
            forwardEvent(event);
            return;
        }
        if (!async) {
            writeEvent(event);
        } else {
            // In async mode, forwarding (and therefore recycling) happens later, on the writer
            // thread; an event that the queue refuses is written here instead.
            ensureThread();
            // enqueue refuses when the thread has ended or all 10 slots are taken. With 10 events
            // waiting, the 11th is written here directly, ahead of the queued ones.
            if (!asyncWriter.enqueue(event)) {
                writeEvent(event);
            }
        }
    }

    /**
     * The check is repeated under the lock, so only one thread starts a writer. A thread that has
     * ended, for example after close interrupted it, is replaced by a new one with an empty queue.
     */
    private void ensureThread() {
        if (asyncWriter == null || !asyncWriter.isAlive()) {
            synchronized (this) {
                if (asyncWriter == null || !asyncWriter.isAlive()) {
                    asyncWriter = new AsyncWriter();
                    asyncWriter.start();
                }
            }
        }
    }

    /**
     * Makes up to 5 attempts to take the writing flag, without waiting between them. If all fail
     * while closeWriter or another write holds it, the event is forwarded unwritten. A format or
     * write error is reported through the printer with flag 1 and ends the attempt.
     */
    private void writeEvent(LogEvent event) {
        int tries = 0;
        while (tries < 5) {
            try {
                if (writing.compareAndSet(false, true)) {
                    // Rechecked under the flag, since closeWriter may have cleared the writer
                    // after doAppend's check.
                    if (isReady()) {
                        String message = getFormatter().format(event);
                        writer.write(message);
                        if (immediateFlush) {
                            writer.flush();
                        }
                    }
                    writing.set(false);
                    // Written once; only retry while another writer holds the lock
                    break;
                }
                tries++;
            } catch (Exception e) {
                getPrinter().warn("WriterAppender", e.getMessage(), 1);
                writing.set(false);
                break;
            }
        }
        forwardEvent(event);
    }

    public void close() {
        this.closeWriter();
        if (asyncWriter != null) {
            asyncWriter.shutdown();
        }
        // isReady stays false after this until setWriter installs a new writer.
        closed = true;
    }

    protected boolean isReady() {
        return writer != null && !closed;
    }

    private class AsyncWriter extends Thread {
        /**
         * offer on this bounded queue never blocks, so callers are never held up by a slow writer.
         */
        private BlockingQueue<LogEvent> queue = new ArrayBlockingQueue<>(10);

        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    LogEvent event = queue.take();
                    writeEvent(event);
                } catch (InterruptedException ie) {
                    // take clears the interrupt status when it throws; setting it again makes the
                    // while condition end the loop.
                    interrupt();
                }
            }
        }

        public void shutdown() {
            if (isAlive()) {
                interrupt();
            }
            // Events still queued are forwarded, and so recycled, without being written.
            for (LogEvent event : queue) {
                forwardEvent(event);
            }
            queue.clear();
        }

        public boolean enqueue(LogEvent event) {
            if (!isAlive()) {
                return false;
            }
            return queue.offer(event);
        }
    }
}
