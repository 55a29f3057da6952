/*
 * Thrown by TcpSocket.send after it has already closed the socket, wrapping the write or flush
 * failure.
 */
package com.ixtefen.android.gpns.net.error;

/**
 * Exception thrown when any error occurs during the send process.
 */
public final class SendException extends TransportException {
    public SendException(Exception e) {
        super(e, "Unable to send data on TCP Socket.");
    }
}
