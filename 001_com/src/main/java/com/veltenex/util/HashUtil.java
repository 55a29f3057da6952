/*
 * Hashes a string or raw bytes with MD5 or SHA-256 and turns the digest into lowercase hex through
 * toHex. Each hash method returns null when the runtime lacks the algorithm.
 */
package com.veltenex.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

    public static String md5(String plaintext) {
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        // getBytes uses the platform default charset, so non-ASCII text can hash differently
        // across platforms.
        m.update(plaintext.getBytes());
        return toHex(m.digest());
    }

    public static String md5(byte[] bytes) {
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        m.update(bytes);
        return toHex(m.digest());
    }

    public static String toHex(byte[] bytes) {
        final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // Two characters per byte, so a 16-byte MD5 digest yields 32 characters.
        final char[] data = new char[bytes.length*2];
        int k = 0;
        for (byte byteChar : bytes) {
            // The shift works on the sign-extended int, so the 0x0f mask keeps the index in 0..15;
            // byte 0xAB (-85) gives 'a' and then 'b'.
            data[k++] = HEX_CHARS[ byteChar >>> 4 & 0x0f ];
            data[k++] = HEX_CHARS[ byteChar & 0x0f ];
        }
        return new String(data);
    }

    public static String sha256(byte[] message) {
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        mDigest.update(message);
        return toHex(mDigest.digest());
    }
}
