/*
 * Holds a packet type and payload plus an ack flag and an interval in milliseconds, defaulting to
 * 60000, which Heartbeat uses as its delay; toBytes builds the framed form.
 */
package com.ixtefen.android.gpns.net.socket;

/**
 * Packet object which wraps the payload and packet type. Generates byte stream
 * for sending to server.
 */
public final class Packet {
    private int type;

    private byte[] payload;

    private boolean acked = false;

    private int timeout = 60000;

    /**
     * Constructor for packet.
     * 
     * @param type int representing packet type.
     * @param payload byte[] representing packet payload.
     */
    public Packet(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Return type of packet.
     * 
     * @return int representing packet type.
     */
    public final int getType() {
        return type;
    }

    public final byte[] getPayload() {
        return payload;
    }

    /**
     * Convenience method to convert packet data to a byte array to be sent over
     * the wire.
     * 
     * @return byte[] ready to be sent over the wire.
     */
    public final byte[] toBytes() {

        // 4-byte length prefix, 1 type byte, then the payload
        int length = payload.length + 5;
        byte[] buffer = new byte[length];

        // the little-endian length prefix counts the type byte and payload, not itself
        buffer[4] = (byte) type;
        // Example: a 3-byte payload of type 18 gives an 8-byte buffer, len 4, and header bytes 04
        // 00 00 00 12.
        int len = length - 4;
        buffer[0] = (byte) (len & 0x000000FF);
        buffer[1] = (byte) ((len & 0x0000FF00) >> 8);
        buffer[2] = (byte) ((len & 0x00FF0000) >> 16);
        // The shift here is signed, but the byte cast keeps only the low eight bits, so the top
        // byte comes out right for any length.
        buffer[3] = (byte) ((len & 0xFF000000) >> 24);

        System.arraycopy(payload, 0, buffer, 5, payload.length);
        return buffer;
    }

    public final void setAcked(boolean ack) {
        acked = true;
    }

    public final boolean isAcked() {
        return acked;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

}
