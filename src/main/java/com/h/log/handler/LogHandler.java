/*
 * Contract for chain handlers: append takes an event, and ChainListener.onEventDone reports that a
 * handler has finished with one.
 */
package com.h.log.handler;

import com.h.log.LogEvent;
import com.h.log.Printer;
import com.ixbevo.log.format.LogFormat;

public interface LogHandler {
    void setListener(ChainListener listener);

    void setFormatter(LogFormat formatter);

    void setPrinter(Printer printer);

    void append(LogEvent event);

    interface ChainListener {
        void onEventDone(LogHandler handler, LogEvent event);
    }
}
