/*
 * Formats like its parent, then XORs each byte of the line with 0x2 using the default charset.
 */
package com.ixbevo.log.format;

import com.h.log.LogEvent;

/**
 * 格式化后的日志逐字节与 2 异或，使其不可直接阅读
 */
public class XorLogFormatter extends DefaultLogFormatter {

    @Override
    public String format(LogEvent event) {
        return xorString(super.format(event));
    }

    public static String xorString(String string) {
        return (string != null) ? new String(xorBytes(string.getBytes())) : string;
    }

    /**
     * Changes the array in place and returns it, so byte 0x41 becomes 0x43; null passes through.
     */
    public static byte[] xorBytes(byte[] data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ 0x2);
            }
        }
        return data;
    }

}
