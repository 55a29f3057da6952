/*
 * Packet with an extra sequence byte after the type: a 3-byte body gives 9 bytes in total with a
 * length field of 5, and sequence keeps only its low 8 bits.
 */
package com.renvemex.network.transport;

public final class SequencedPacket extends Packet {
	private int sequence;

	public SequencedPacket(int type, int sequence, byte[] body) {

		super(type, body);
		this.sequence = sequence;
	}

	@Override
	public final byte[] toBytes() {
		int num = body.length + 6;
		byte[] barr = new byte[num];
		barr[4] = (byte) type;
		barr[5] = (byte) sequence;
		writeLength(barr, num - 4);
		System.arraycopy(body, 0, barr, 6, body.length);
		return barr;
	}
}
