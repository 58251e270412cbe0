/*
 * Singly linked chain node whose subclasses rank events through priority(); a null or
 * self-pointing next ends the chain.
 */
package com.ixbevo.log.format;

import com.h.log.LogEvent;

public abstract class LogChainNode {
    public LogChainNode next;

    public boolean hasNext() {
        return next != null && next != this;
    }

    public abstract int priority(LogEvent event);
}
