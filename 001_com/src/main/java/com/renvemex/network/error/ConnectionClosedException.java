/*
 * Wraps any failure that occurs while reading a packet from the stream.
 */
package com.renvemex.network.error;

public final class ConnectionClosedException extends NetworkException {

	public ConnectionClosedException(Exception base) {
		super(base, "TCP Socket connection was unexpectedly closed.");
	}
}
