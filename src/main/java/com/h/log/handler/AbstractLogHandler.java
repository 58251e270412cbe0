/*
 * Shared base for chain handlers. It holds a printer for the handler's own diagnostics, a
 * formatter, an enabled switch, a singly linked filter chain and the listener told when an event
 * leaves the handler. append runs the filters and either hands the event to the subclass's
 * doAppend or passes it on through forwardEvent. Once doAppend accepts an event, it must call
 * forwardEvent itself, at once or later.
 */
package com.h.log.handler;

import com.h.log.LogEvent;
import com.h.log.LogcatPrinter;
import com.h.log.Printer;
import com.ixbevo.log.format.DefaultLogFormatter;
import com.ixbevo.log.format.LogChainNode;
import com.ixbevo.log.format.LogFormat;

public abstract class AbstractLogHandler implements LogHandler {
    private Printer printer = new LogcatPrinter();
    private LogFormat formatter = new DefaultLogFormatter();
    private boolean enabled = true;
    private LogChainNode filter;
    private ChainListener listener;

    public AbstractLogHandler() {
    }

    public Printer getPrinter() {
        return printer;
    }

    @Override
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Walks to the tail, so filters run in the order they were added.
     */
    public void addFilter(LogChainNode node) {
        if (filter == null) {
            filter = node;
        } else {
            LogChainNode current = filter;
            while (current.hasNext()) {
                current = current.next;
            }
            current.next = node;
        }
    }

    public LogChainNode getFilter() {
        return filter;
    }

    public LogFormat getFormatter() {
        return formatter;
    }

    @Override
    public void setFormatter(LogFormat formatter) {
        this.formatter = formatter;
    }

    /**
     * Recurses while nodes return 0 and returns the first non-zero result; an empty chain gives 0.
     * A node that throws counts as 0, and the walk goes on. A node returning 1 ends the walk, and
     * append still accepts the event.
     */
    private int applyFilter(LogChainNode filter, LogEvent event) {
        int result = 0;
        if (filter != null) {
            try {
                result = filter.priority(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result == 0) {
                result = applyFilter(filter.next, event);
            }
        }
        return result;
    }

    @Override
    public void append(LogEvent event) {
        // Only -1 rejects. Rejected or disabled events are forwarded at once; accepted ones are
        // left to doAppend, and forwarded here if it throws.
        if (isEnabled() && applyFilter(this.getFilter(), event) != -1) {
            try {
                doAppend(event);
            } catch(Exception e) {
                e.printStackTrace();
                forwardEvent(event);
            }
        } else {
            forwardEvent(event);
        }
    }

    protected abstract void doAppend(LogEvent event);

    /**
     * Without a listener, the event is simply dropped here.
     */
    protected void forwardEvent(LogEvent event) {
        if (listener != null) {
            listener.onEventDone(this, event);
        }
    }

    @Override
    public void setListener(ChainListener listener) {
        this.listener = listener;
    }
}
