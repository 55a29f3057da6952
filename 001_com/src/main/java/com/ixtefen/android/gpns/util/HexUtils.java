package com.ixtefen.android.gpns.util;

/**
 * Hexadecimal text of packet values, for the connection's log lines.
 */
public final class HexUtils {
    private HexUtils() {
    }

    public static String toHexString(int value) {
        return "0x" + Integer.toHexString(value);
    }
}
