package com.veltenex.crypto;

/**
 * The XTEA block cipher (64-bit blocks, 128-bit key, 32 cycles), working in place on 8-byte blocks.
 * Key and block words are read little-endian, as the callers pack their data.
 */
public final class XteaCipher {

    private static final int DELTA = 0x9E3779B9;
    private static final int CYCLES = 32;

    private final int[] key;

    public XteaCipher(int[] key) {
        if (key.length != 4) {
            throw new IllegalArgumentException("XTEA needs a key of four words");
        }
        this.key = key.clone();
    }

    public XteaCipher(byte[] keyBytes) {
        this(toWords(keyBytes));
    }

    private static int[] toWords(byte[] keyBytes) {
        if (keyBytes.length < 16) {
            throw new IllegalArgumentException("XTEA needs a key of 16 bytes");
        }
        int[] words = new int[4];
        for (int i = 0; i < 4; i++) {
            words[i] = readInt(keyBytes, i * 4);
        }
        return words;
    }

    private static int readInt(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    private static void writeInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >>> 8);
        b[off + 2] = (byte) (v >>> 16);
        b[off + 3] = (byte) (v >>> 24);
    }

    /** Encrypts the first 8 bytes of block in place. */
    public void encrypt(byte[] block) {
        int v0 = readInt(block, 0);
        int v1 = readInt(block, 4);
        int sum = 0;
        for (int i = 0; i < CYCLES; i++) {
            v0 += (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + key[sum & 3]);
            sum += DELTA;
            v1 += (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + key[(sum >>> 11) & 3]);
        }
        writeInt(block, 0, v0);
        writeInt(block, 4, v1);
    }

    /** Decrypts the first 8 bytes of block in place. */
    public void decrypt(byte[] block) {
        int v0 = readInt(block, 0);
        int v1 = readInt(block, 4);
        int sum = DELTA * CYCLES;
        for (int i = 0; i < CYCLES; i++) {
            v1 -= (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + key[(sum >>> 11) & 3]);
            sum -= DELTA;
            v0 -= (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + key[sum & 3]);
        }
        writeInt(block, 0, v0);
        writeInt(block, 4, v1);
    }
}
