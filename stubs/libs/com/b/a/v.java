// Stand-in for the video cache library's log switch (an obfuscated class and member with no published name):
// v.a(false) silences the cache's logger, v.a(true) lets it log everything.
package com.b.a;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class v {

    // Held here so the level set below stays on the logger (the logging framework keeps loggers only weakly).
    private static final Logger LOG = Logger.getLogger("com.danikula.videocache");

    private v() {
    }

    public static void a(boolean enabled) {
        LOG.setLevel(enabled ? Level.ALL : Level.OFF);
    }
}
