/*
 * Base network exception that keeps the cause, while getMessage() returns the fixed message
 * instead of the cause's.
 */
package com.renvemex.network.error;

public class NetworkException extends Exception {

	private final String message;

	public NetworkException(Exception base, String message) {
		super(base);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
