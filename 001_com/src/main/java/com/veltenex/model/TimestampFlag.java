/*
 * Mutable pair of a timestamp and an isNew flag; the one-argument constructor sets isNew to false,
 * and the two-argument one takes it from enabled.
 */
package com.veltenex.model;

public final class TimestampFlag {

    public long timestamp;

    public boolean isNew;

    public TimestampFlag(final long timestamp) {
        this.timestamp = timestamp;
        this.isNew = false;
    }

    public TimestampFlag(final long timestamp, final boolean enabled) {
        this.timestamp = timestamp;
        this.isNew = enabled;
    }
}
