/*
 * When files are sorted with this comparator, the smallest lastModified comes first. Equal times
 * fall back to a case-sensitive name comparison, so two different files never compare as equal.
 */
package com.h.log.handler;

import java.io.File;
import java.util.Comparator;

/**
 * Oldest first (then by name), so FileCleaner deletes from the front.
 */
class FileComparator implements Comparator<File> {
    final FileHandler.FileCleaner owner;

    FileComparator(FileHandler.FileCleaner owner) {
        this.owner = owner;
    }

    @Override
    public int compare(File a, File b) {
        // Long.compare avoids the overflow that subtracting two longs and casting to int could
        // cause. A file that no longer exists reports 0 and so sorts first.
        int byTime = Long.compare(a.lastModified(), b.lastModified());
        return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
    }
}
