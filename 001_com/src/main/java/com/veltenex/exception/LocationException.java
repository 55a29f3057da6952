package com.veltenex.exception;

/** The device's location could not be had (no fix yet, location off or not permitted). */
public class LocationException extends Exception {

	public LocationException() {
	}

	public LocationException(String message) {
		super(message);
	}
}
