/*
 * Turns a LogEvent into a tag, message text and a full formatted line.
 */
package com.ixbevo.log.format;

import com.h.log.LogEvent;

public interface LogFormat {

    String tag(LogEvent event);

    String message(LogEvent event);

    String format(LogEvent event);
}
