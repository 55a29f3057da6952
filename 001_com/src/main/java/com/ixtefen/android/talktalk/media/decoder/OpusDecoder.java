package com.ixtefen.android.talktalk.media.decoder;

/**
 * OPUS decoder using the JNI.
 *
 */
public class OpusDecoder {

    static {
        // Load order puts ogg and opus before the JNI wrapper that links against them.
        System.loadLibrary("ogg");
        System.loadLibrary("opus");
        System.loadLibrary("opus-jni");
    }
    private int decoderHandle;

    private int sampleRate;
    private int channels;
    private int frameSize;

    /**
     * Creates a decoder for the given stream handle. The other arguments are ignored:
     * 48000 Hz, one channel and a frame size of 1920 are always used.
     *
     * @param handle     A handle to identify a particular stream
     */
    public OpusDecoder(int handle, int sampleRate, int channels, int frameSize) {
        this.decoderHandle = handle;
        // Fixed values: 1920 samples at 48000 Hz is 40 ms per frame on one channel.
        this.sampleRate = 48000;
        this.channels = 1;
        this.frameSize = 1920;
    }

    /**
     * Initialize the decoder.
     *
     * @return the result of the native initialization.
     */
    public final boolean initialize() {
        // Must succeed before decode is used on this handle.
        return initDecoder(decoderHandle, sampleRate, channels, frameSize);
    }

    /**
     * Init the native decoder.
     */
    private native boolean initDecoder(int handle, int sampleRate, int channels, int frameSize);

    /**
     * Decodes OPUS stream
     *
     * @param streamHandle Handle to identify a particular stream
     * @param inData       Input data to be decoded
     * @param outData      Output data
     */
    public native int decode(int streamHandle, byte[] inData, short[] outData);

    /**
     * Produces output for a lost packet.
     */
    public native int decodePacketLost(int streamHandle, short[] outData);

    /**
     * Releases the decoder
     */
    public native void releaseDecoder(int streamHandle);
}
