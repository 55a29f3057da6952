/*
 * Binding to a native VP8 decoder. The vpx-jni library loads once when the class is first used,
 * and all three methods are implemented natively.
 */
package com.ixtefen.android.talktalk.media.decoder;

/**
 * VP8 decoder using the JNI.
 *
 */
public class Vp8Decoder {
    static {
        System.loadLibrary("vpx-jni");
    }

    public native boolean initDecoder(int width, int height);

    public native boolean decode(byte[] inputBuffer, int inputLength, byte[] bufferY, byte[] bufferU, byte[] bufferV);

    public native void releaseDecoder();
}
