/*
 * Defines an immutable Wire message that carries a single required sub-channel id. The Builder's
 * build() rejects a null id and then calls the private builder constructor, which the nested
 * Builder can reach even though it is private. The public constructor skips that check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LeaveMicQueueRequest
        extends Message {
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    private static final long serialVersionUID = 0;

    @ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT32)
    public final Integer SubChannelId;

    public LeaveMicQueueRequest(Integer SubChannelId) {
        this(new Builder(), SubChannelId);
    }

    private LeaveMicQueueRequest(Builder builder, Integer SubChannelId) {
        super(builder);
        this.SubChannelId = SubChannelId;
    }

    private LeaveMicQueueRequest(Builder builder) {
        this( builder, builder.SubChannelId);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LeaveMicQueueRequest)) {
            return false;
        }
        LeaveMicQueueRequest other = (LeaveMicQueueRequest)object;
        // Two requests are equal exactly when their ids are equal, and two null ids count as
        // equal.
        return equals(this.SubChannelId, other.SubChannelId);
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // The hash is simply the Integer's own hash, which is its int value, so SubChannelId 9
            // hashes to 9. An id of 0 or null gives 0, which the cache treats as "not computed"
            // and recomputes on each call.
            result = this.SubChannelId != null ? this.SubChannelId.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LeaveMicQueueRequest> {
        public Integer SubChannelId;

        public Builder() {
        }

        public Builder(LeaveMicQueueRequest message) {
            super(message);
            if (message != null) {
                this.SubChannelId = message.SubChannelId;
            }
        }

        public final Builder SubChannelId(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
            return this;
        }

        public final LeaveMicQueueRequest build() {
            checkRequiredFields();
            return new LeaveMicQueueRequest(this);
        }
    }
}
