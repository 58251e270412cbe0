/*
 * Output contract for warnings and errors, each carrying a tag, message and flag bits.
 */
package com.h.log;

public interface Printer {
    void warn(String tag, String msg, int flags);

    void error(String tag, String msg, int flags);
}
