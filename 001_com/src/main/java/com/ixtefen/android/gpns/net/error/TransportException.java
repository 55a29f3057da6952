/*
 * Keeps the cause for chaining but overrides getMessage, so callers see the fixed text each
 * subclass passes rather than the cause's message.
 */
package com.ixtefen.android.gpns.net.error;

/**
 * Base transport exception. Any exception must derive from this one.
 */
public class TransportException extends Exception {
    private final String message;

    public TransportException(Exception e, String message) {
        super(e);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
