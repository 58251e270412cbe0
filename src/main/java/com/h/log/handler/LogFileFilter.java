/*
 * Accepts any name containing ".log" anywhere, so "app.log" and "app.log.backup" both match.
 */
package com.h.log.handler;

import java.io.File;
import java.io.FilenameFilter;

class LogFileFilter implements FilenameFilter {
    final FileHandler owner;

    LogFileFilter(FileHandler fileHandler) {
        this.owner = fileHandler;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.contains(".log");
    }
}
