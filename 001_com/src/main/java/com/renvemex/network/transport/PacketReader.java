/*
 * Decodes packets from a blocking InputStream using the framing that Packet.toBytes() writes: a
 * 4-byte little-endian length, a type byte, then length minus one body bytes. readFully() gathers
 * exactly the requested count across partial reads. readPacket() turns every failure, including a
 * stream that ends mid-packet, into ConnectionClosedException.
 */
package com.renvemex.network.transport;

import com.renvemex.network.error.ConnectionClosedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * PacketReader class
 * 
 * @see {@link com.renvemex.network.transport.ReadLoop}
 * @see {@link com.renvemex.network.handler.NetworkThread}
 * @see {@link com.renvemex.network.error.ConnectionClosedException}
 * @see {@link java.io.IOException}
 * @see {@link java.io.InputStream}
 */
public final class PacketReader {

	private static final int CHUNK_SIZE = 8192;

	private final InputStream input;

	public PacketReader(InputStream input) {
		this.input = input;
	}

	/**
	 * Reads the specified amount from the input stream and returns it as a byte
	 * array
	 * 
	 * @param numBytes
	 *            The amount of bytes to read from the stream
	 * @return Byte array with the amount of bytes read from the stream, or null
	 *         when nothing is requested or the stream ends early
	 * @throws IOException
	 *             Throws an exception when reading failure
	 */

	private byte[] readFully(int numBytes) throws IOException {
		if (numBytes < 0) {
			throw new IOException("Invalid length: " + numBytes);
		}
		byte[] barr = null;
		if (numBytes != 0) {
			// buffer grows with the bytes actually received
			ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(numBytes, CHUNK_SIZE));
			// Capping at CHUNK_SIZE keeps a large declared length from allocating its full size
			// before any bytes arrive.
			byte[] chunk = new byte[Math.min(numBytes, CHUNK_SIZE)];
			int remaining = numBytes;
			int i = 0;
			// read() may return fewer bytes than asked; the loop continues until the count is
			// reached or read() returns 0 or -1.
			while (remaining > 0
					&& (i = input.read(chunk, 0, Math.min(remaining, chunk.length))) > 0) {
				out.write(chunk, 0, i);
				remaining -= i;
			}
			// read enough
			if (remaining == 0) {
				return out.toByteArray();
			}
			// stream ended before all bytes arrived
			return null;
		}
		return barr;

	}

	/**
	 * Reads a {@link com.renvemex.network.transport.Packet} from the input
	 * stream. Returns the next available {@link com.renvemex.network.transport.Packet} by reading from input stream.</br>
	 * In order to read a packet, we read the first 4 bytes（Int32 for length),
	 * and the following packet length（1 Byte type value + type specific
	 * content）.
	 * 
	 * @return
	 * @throws ConnectionClosedException
	 *             Connection closed failure
	 */
	public final Packet readPacket() throws ConnectionClosedException {
		try {
			// read length
			byte[] barr1 = readFully(4);
			// Assembled little-endian, so 05 00 00 00 gives 5: one type byte and a 4-byte body. A
			// length with the top bit set comes out negative and is rejected below.
			int num1 = (barr1[0] & 0xff) | ((barr1[1] & 0xff) << 8)
					| ((barr1[2] & 0xff) << 16) | ((barr1[3] & 0xff) << 24);
			if (num1 < 1) {
				throw new IOException("Invalid packet length: " + num1);
			}
			// read type 1 byte
			byte[] typeBytes = readFully(1);
			Object[] logArgs = new Object[2];
			logArgs[0] = Integer.valueOf(typeBytes[0] & 0xFF);
			logArgs[1] = Integer.valueOf(num1);
			// read the body of the packet
			byte[] body = readFully(num1 - 1);
			// A length of 1 means no body: readFully(0) returns null and the packet is built with
			// a null body.
			if (body == null && num1 > 1) {
				throw new IOException("Stream ended before packet body");
			}
			return new Packet(typeBytes[0] & 0xFF, body);
		} catch (Exception exception) {
			// Catching Exception also maps the NullPointerException from a truncated length or
			// type read, where readFully returned null, to a closed connection.
			throw new ConnectionClosedException(exception);
		}
	}
}
