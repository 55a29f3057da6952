/*
 * Thrown when resolving, opening or handshaking a connection fails; it wraps the underlying
 * exception with a fixed message.
 */
package com.renvemex.network.error;

/**
 * ConnectFailedException class extends {@link com.renvemex.network.error.NetworkException}
 */
public final class ConnectFailedException extends NetworkException {

	public ConnectFailedException(Exception base) {
		super(base, "Unable to connect to the server.");
	}
}
