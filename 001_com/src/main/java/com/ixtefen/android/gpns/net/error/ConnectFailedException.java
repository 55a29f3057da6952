/*
 * Wraps the failure raised while opening the socket; the fixed message replaces the cause's own
 * text.
 */
package com.ixtefen.android.gpns.net.error;

/**
 * Exception thrown when connection cannot be achieved to the specified host and
 * port.
 */
public final class ConnectFailedException extends TransportException {
    public ConnectFailedException(Exception e) {
        super(e, "Unable to connect to the server.");
    }
}
