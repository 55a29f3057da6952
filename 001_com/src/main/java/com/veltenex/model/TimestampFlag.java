package com.veltenex.model;

/**
 * A timestamp paired with an on/off flag. The single-argument constructor leaves it off.
 */
public final class TimestampFlag {

    public long timestamp;

    public boolean enabled;

    public TimestampFlag(final long timestamp) {
        this.timestamp = timestamp;
        this.enabled = false;
    }

    public TimestampFlag(final long timestamp, final boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = true;
    }
}
