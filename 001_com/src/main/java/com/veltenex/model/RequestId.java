/*
 * Wraps a long request id that can be random, a decimal string, a long, a UTF-8 ByteString of
 * digits or 8 big-endian bytes. It can be written back out as decimal text, a ByteString or 8
 * bytes. Equality and hashCode use only the value, and every alias getter near the end returns the
 * value or one of its byte forms.
 */
package com.veltenex.model;

import com.squareup.wire.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class RequestId {
    private long value;

    public RequestId() {
        UUID uuid = UUID.randomUUID();

        // XORs the UUID's two 64-bit halves into one long and negates the result when it is
        // negative.
        long v = uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits();

        if (v < 0) {
            v = -v;
        }

        value = v;
    }

    public RequestId(String rid) {
        // Long.parseLong throws NumberFormatException for text that is not a decimal long.
        value = Long.parseLong(rid);
    }

    public RequestId(long rid) {
        value = rid;
    }

    public RequestId(ByteString rid) {
        value = Long.parseLong(new String(rid.toByteArray(), StandardCharsets.UTF_8));
    }

    public RequestId(final byte[] array) {
        // Any array length other than 8 is ignored, leaving value at 0.
        if (array.length == Long.SIZE / Byte.SIZE) {
            value = bytesToLong(array);
        }
    }

    private static long bytesToLong(final byte[] array) {
        long value = 0;
        // Big-endian: array[0] becomes the top byte; e.g. {0,0,0,0,0,0,1,2} gives 1*256 + 2 = 258.
        // The 0xff mask stops a negative byte from sign-extending over the higher bits.
        for (int i = 0; i < Long.SIZE / Byte.SIZE; i++) {
            value |= ((long) (array[i] & 0xff) << (((Long.SIZE / Byte.SIZE) - 1 - i) * Byte.SIZE));
        }
        return value;
    }

    public final byte[] toBytes() {
        final byte[] array = new byte[Long.SIZE / Byte.SIZE];

        for (int i = 0; i < (Long.SIZE / Byte.SIZE); i++) {
            // Inverse of bytesToLong: >>> shifts in zeros, and the cast keeps the low 8 bits, so
            // 258 becomes {0,0,0,0,0,0,1,2}.
            array[i] = (byte) (value >>> (((Long.SIZE / Byte.SIZE) - 1 - i) * Byte.SIZE));
        }

        return array;
    }

    @Override
    public final String toString() {
        return "BBRequestId{m_rawValue=" + value + ", longvalue=" + value + "}";
    }

    public final String toDecimalString() {
        return String.valueOf(value);
    }

    public final ByteString toByteString() {
        // getBytes uses the platform default charset, but the digits and minus sign are ASCII, so
        // RequestId(ByteString), which decodes UTF-8, parses the text back to the same value.
        return ByteString.of(toDecimalString().getBytes());
    }

    /**
     * Two ids are equal exactly when their values match; the class and identity checks come first.
     */
    public final boolean equals(Object obj) {
        boolean res = true;
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RequestId)) {
            return false;
        }

        RequestId id = (RequestId) obj;
        if (value != id.value) {
            return false;
        }

        return res;
    }

    public final int hashCode() {
        // e.g. value 2147483648, which is Integer.MAX_VALUE + 1, gives 1; the remainder keeps the
        // sign of value, so negative ids give hashes that are zero or negative, and equal values
        // always give equal hashes.
        return (int) (value % Integer.MAX_VALUE);
    }

    public final long getValue() {
        return value;
    }

    // The names under which the callers of other versions read the value.

    public final long getId() {
        return value;
    }

    public final long toLong() {
        return value;
    }

    public final long getLongValue() {
        return value;
    }

    // The names under which the bar, buzz and club requests read the id.

    public final byte[] getBytes() {
        return toBytes();
    }

    public final ByteString getProtoId() {
        return toByteString();
    }

    public final long asLong() {
        return value;
    }

    public final long longValue() {
        return value;
    }
}
