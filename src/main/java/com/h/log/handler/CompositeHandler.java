/*
 * Runs its child handlers one after another for each event, driven by callbacks rather than a
 * loop. doAppend hands the event to the first child, and each child's onEventDone call moves it to
 * the next. After the last child, or when the composite itself rejects the event, the composite
 * reports to itself and recycles the event. Printer and formatter settings are copied to children
 * already added.
 */
package com.h.log.handler;

import com.h.log.LogEvent;
import com.h.log.Printer;
import com.ixbevo.log.format.LogFormat;

import java.util.ArrayList;
import java.util.List;

public class CompositeHandler extends AbstractLogHandler implements LogHandler.ChainListener{
    private List<LogHandler> handlers = new ArrayList<>(3);

    public CompositeHandler() {
        // The composite is its own listener, so its final forwardEvent lands in onEventDone with
        // logHandler == this.
        setListener(this);
    }

    public void addHandler(LogHandler handler) {
        handler.setListener(this);
        handlers.add(handler);
    }

    @Override
    public void setPrinter(Printer printer) {
        super.setPrinter(printer);
        for (LogHandler handler : handlers) {
            handler.setPrinter(printer);
        }
    }

    @Override
    public void setFormatter(LogFormat formatter) {
        super.setFormatter(formatter);
        for (LogHandler handler : handlers) {
            handler.setFormatter(formatter);
        }
    }

    @Override
    protected void doAppend(LogEvent event) {
        appendFrom(0, event);
    }

    private void appendFrom(int from, LogEvent event) {
        if (from < handlers.size()) {
            handlers.get(from).append(event);
        } else {
            forwardEvent(event);
        }
    }

    @Override
    public void onEventDone(LogHandler logHandler, LogEvent event) {
        if (logHandler == this) {
            event.recycle();
        } else {
            // With two children, the file handler at index 1 finishing gives from = 2, so the
            // composite forwards to itself and recycles. In async mode this runs on the writer
            // thread.
            appendFrom(handlers.indexOf(logHandler) + 1, event);
        }
    }
}
