/*
 * Returns -1, rejecting events whose level is below the builder's current minLevel, and 0 for the
 * rest; with DEBUG, VERBOSE events are dropped.
 */
package com.h.log;

import com.ixbevo.log.format.LogChainNode;

class MinLevelFilter extends LogChainNode {
    final Logger.Builder builder;

    MinLevelFilter(Logger.Builder builder) {
        this.builder = builder;
    }

    @Override
    public int priority(LogEvent event) {
        return event.getLevel() < builder.minLevel ? -1 : 0;
    }
}
