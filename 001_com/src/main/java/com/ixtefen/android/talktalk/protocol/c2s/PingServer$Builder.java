/*
 * Collects the four fields of a PingServer message one setter at a time, each returning the
 * builder for chaining, and turns them into an immutable message with build().
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;

public final class PingServer$Builder extends Message.Builder<PingServer> {

    public Integer UserId;

    public Integer PingId;

    public Integer PrePingId;

    public Integer TimeDiff;

    public PingServer$Builder() {
    }

    /**
     * Starts from an existing message's values so a caller can change a few fields and rebuild; a
     * null message gives an empty builder.
     */
    public PingServer$Builder(PingServer message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.PingId = message.PingId;
            this.PrePingId = message.PrePingId;
            this.TimeDiff = message.TimeDiff;
        }
    }

    public final PingServer$Builder UserId(Integer value) {
        this.UserId = value;
        return this;
    }

    public final PingServer$Builder PingId(Integer value) {
        this.PingId = value;
        return this;
    }

    public final PingServer$Builder PrePingId(Integer value) {
        this.PrePingId = value;
        return this;
    }

    public final PingServer$Builder TimeDiff(Integer value) {
        this.TimeDiff = value;
        return this;
    }

    @Override
    public final PingServer build() {
        // Fails when the required UserId is still null, so every message built here carries one;
        // the other three fields may stay null.
        checkRequiredFields();
        return new PingServer(this);
    }
}
