/*
 * Filter node that returns 0, letting the chain continue, only for events with flag bit 1 set, and
 * -1 (reject) otherwise.
 */
package com.h.log;

import com.ixbevo.log.format.LogChainNode;

class FlagOneFilter extends LogChainNode {
    final Logger.Builder builder;

    FlagOneFilter(Logger.Builder builder) {
        this.builder = builder;
    }

    @Override
    public int priority(LogEvent event) {
        return event.hasFlag(1)?0: -1;
    }
}
