/*
 * Filter node that returns 0, letting the chain continue, only for events with flag bit 2 set, and
 * -1 (reject) otherwise.
 */
package com.h.log;

import com.ixbevo.log.format.LogChainNode;

class FlagTwoFilter extends LogChainNode {
    final Logger.Builder builder;

    FlagTwoFilter(Logger.Builder builder) {
        this.builder = builder;
    }

    @Override
    public int priority(LogEvent event) {
        return event.hasFlag(2) ? 0 : -1;
    }
}
