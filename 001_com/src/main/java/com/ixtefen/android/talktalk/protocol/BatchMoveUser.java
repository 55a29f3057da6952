/*
 * Wire protobuf message with one required int32 field, FromSubChannelId. The Builder collects the
 * value, and build() checks required fields before passing the builder to the constructor. equals
 * and hashCode use only that field, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class BatchMoveUser extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_FROMSUBCHANNELID = 0;

    /**
     * REQUIRED, so Builder.build() refuses a null value, but the public constructor stores null as
     * given.
     */
    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer FromSubChannelId;

    public BatchMoveUser(Integer FromSubChannelId) {
        this(new Builder(), FromSubChannelId);
    }

    private BatchMoveUser(Builder builder, Integer FromSubChannelId) {
        super(builder);
        this.FromSubChannelId = FromSubChannelId;
    }

    private BatchMoveUser(Builder builder) {
        this(builder, builder.FromSubChannelId);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BatchMoveUser)) {
            return false;
        }
        return equals(FromSubChannelId, ((BatchMoveUser) other).FromSubChannelId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the Integer hash, which is the id itself; an id of 0 hashes to 0, the
            // "not cached" marker, so it is recomputed on every call.
            result = FromSubChannelId != null ? FromSubChannelId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BatchMoveUser> {

        public Integer FromSubChannelId;

        public Builder() {
        }

        public Builder(BatchMoveUser message) {
            super(message);
            if (message == null) return;
            this.FromSubChannelId = message.FromSubChannelId;
        }

        public Builder FromSubChannelId(Integer FromSubChannelId) {
            this.FromSubChannelId = FromSubChannelId;
            return this;
        }

        @Override
        public BatchMoveUser build() {
            // The check must come before construction, because the constructor does not validate.
            checkRequiredFields();
            return new BatchMoveUser(this);
        }
    }
}
