/*
 * Holds a 64-bit id parsed from up to 16 hex digits into a long with the same bits, so getValue
 * can be negative while toString prints the unsigned decimal. The decimal text is built on the
 * first toString call and cached, and equality compares the stored bits.
 */
package com.veltenex.model;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Unsigned 64-bit id parsed from a hex string; the decimal form is built with
 * BigInteger so that the highest bit is not read as a sign.
 */
public final class UnsignedLongId {

    private final long value;
    private String cache;

    public UnsignedLongId(final String unsignedValue) {
        final byte[] array = hexToBytes(unsignedValue);
        // Packs the 8 bytes big-endian: array[0] fills bits 56 to 63 and array[7] fills bits 0 to
        // 7, and the 0xff mask stops negative bytes from sign-extending.
        value = 0 | ((long) (array[0] & 0xff) << (Long.SIZE - Byte.SIZE))
                | ((long) (array[1] & 0xff) << (Long.SIZE - 2 * Byte.SIZE))
                | ((long) (array[2] & 0xff) << (Long.SIZE - 3 * Byte.SIZE))
                | ((long) (array[3] & 0xff) << (Long.SIZE - 4 * Byte.SIZE))
                | ((long) (array[4] & 0xff) << (Long.SIZE - 5 * Byte.SIZE))
                | ((long) (array[5] & 0xff) << (Long.SIZE - 6 * Byte.SIZE))
                | ((long) (array[6] & 0xff) << (Long.SIZE - 7 * Byte.SIZE))
                | ((long) (array[7] & 0xff) << (Long.SIZE - 8 * Byte.SIZE));
    }

    public final long getValue() {
        return value;
    }

    public final String toString() {
        if (cache == null) {
            // The leading 0 byte makes BigInteger read the 9-byte array as positive; e.g. hex
            // ffffffffffffffff, whose long is -1, prints as 18446744073709551615.
            final byte[] unsignedBytes = new byte[Long.SIZE / Byte.SIZE + 1];
            unsignedBytes[0] = 0;
            final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
            buffer.putLong(value);
            System.arraycopy(buffer.array(), 0, unsignedBytes, 1, Long.SIZE / Byte.SIZE);
            final BigInteger bi = new BigInteger(unsignedBytes);
            cache = bi.toString();
        }
        return cache;
    }

    public final boolean equals(final Object another) {
        return (another instanceof UnsignedLongId) && (((UnsignedLongId) another).value == value);
    }

    private static byte[] hexToBytes(final String s) {
        final int len = s.length();
        // More than 16 hex digits cannot fit in 64 bits, so such input throws.
        if (len > 16) {
            throw new RuntimeException("Max 64-bit unsigned numbers are supported.");
        }

        // left-pad with zeros to 16 hex digits
        final String realStr;
        if (len == 16) {
            realStr = s;
        } else {
            // Left-pad example: "1ff" becomes "00000000000001ff", so the last two bytes are 0x01
            // and 0xff and value is 511.
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 16 - len; i++) {
                builder.append('0');
            }
            realStr = builder.append(s).toString();
        }
        final int realLen = realStr.length();

        final byte[] data = new byte[realLen / 2];

        for (int i = 0; i < realLen; i += 2) {
            // Each pair of hex digits becomes one byte, the high digit shifted left by 4 plus the
            // low digit; e.g. "ff" gives 15*16 + 15 = 255, which is stored as (byte) -1.
            data[i / 2] = (byte) ((Character.digit(realStr.charAt(i), 16) << 4)
                    + Character.digit(realStr.charAt(i + 1), 16));
        }

        return data;
    }

}
