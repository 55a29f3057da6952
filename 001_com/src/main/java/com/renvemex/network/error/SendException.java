/*
 * Thrown by TcpSocket.write() after any write or flush failure.
 */
package com.renvemex.network.error;

public final class SendException extends NetworkException {

	public SendException(Exception base) {
		super(base, "Unable to send data on TCP Socket.");
	}
}
