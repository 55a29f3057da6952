/*
 * Wraps the underlying exception; getMessage returns the fixed text instead of the cause's
 * message.
 */
package com.ixtefen.android.gpns.net.error;

/**
 * Exception thrown when the connection is unexpectedly closed.
 */
public final class ConnectionClosedException extends TransportException {
    public ConnectionClosedException(Exception e) {
        super(e, "TCP Socket connection was unexpectedly closed.");
    }
}
