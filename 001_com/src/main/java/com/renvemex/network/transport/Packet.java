/*
 * Unit of the wire protocol: an 8-bit type plus a body, serialized by toBytes() as a little-endian
 * length, then the type byte, then the body.
 */
package com.renvemex.network.transport;

/**
 * Packet class
 * 
 * @see {@link com.renvemex.network.transport.PacketSender}
 * @see {@link com.renvemex.network.transport.PacketReader}
 * @see {@link com.renvemex.network.transport.SequencedPacket}
 * @see {@link com.renvemex.network.transport.MainThreadDispatcher}
 * @see {@link com.renvemex.network.transport.PacketEventHandler}
 */
public class Packet {

	protected int type;
	protected byte[] body;

	/**
	 * Type of the packet, relates to an packet ID corresponding to an
	 * {@link com.renvemex.network.dispatch.PacketReceiver} or
	 * {@link com.renvemex.network.dispatch.ResponseHandler}
	 * 
	 * @param type
	 * @param body
	 */
	public Packet(int type, byte[] body) {
		this.type = type;
		this.body = body;
	}

	/**
	 * Returns the type of this packet
	 * 
	 * @return
	 */
	public final int getType() {
		return type;
	}

	/**
	 * Returns the body of this packet
	 * 
	 * @return
	 */
	public final byte[] getBody() {
		return body;
	}

	/**
	 * Writes an Int32 to a byte array
	 * 
	 * @param barr
	 * @param num
	 */
	protected static void writeLength(byte[] barr, int num) {
		// Little-endian: 0x01020304 is written as 04 03 02 01 in the first four bytes.
		barr[0] = (byte) (num & 0xFF);
		barr[1] = (byte) ((num & 0xFF00) >> 8);
		barr[2] = (byte) ((num & 0xFF0000) >> 16);
		barr[3] = (byte) ((num & 0xFF000000) >> 24);
	}

	/**
	 * Gets the byte representation of this {@link com.renvemex.network.transport.Packet}. returns a byte array.
	 * 
	 * @return
	 * 
	 */
	public byte[] toBytes() {
		// Total size is the 4-byte length field, 1 type byte and the body. The length field counts
		// everything after itself, so type 7 with a 3-byte body gives 04 00 00 00 07 followed by
		// the body, 8 bytes in all. body must not be null, and type keeps only its low 8 bits.
		int num = body.length + 5;
		byte[] barr = new byte[num];
		// skipping 4 bytes for Int32 length, filling in type
		barr[4] = (byte) type;
		// writing length (without length) of packet to first 4 bytes
		writeLength(barr, num - 4);
		// writing body
		System.arraycopy(body, 0, barr, 5, body.length);
		return barr;
	}
}
