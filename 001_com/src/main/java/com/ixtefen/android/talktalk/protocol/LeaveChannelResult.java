/*
 * Defines an immutable Wire message that carries three required ids (channel, sub-channel and
 * user) plus an optional ErrorCode. Values arrive either through the all-field constructor or
 * through a Builder whose build() checks the required fields. In both cases a private constructor
 * stores them as given. equals and a cached hashCode cover all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LeaveChannelResult
        extends Message {
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * ErrorCode has no REQUIRED label, so it may stay null, and DEFAULT_ERRORCODE is not
     * substituted for it anywhere in this class. Callers that read the field have to handle null
     * themselves.
     */
    public static final Integer DEFAULT_ERRORCODE = 0;
    private static final long serialVersionUID = 0;

    @ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT32)
    public final Integer ChannelId;
    @ProtoField(label=Label.REQUIRED, tag=2, type=Datatype.INT32)
    public final Integer SubChannelId;
    @ProtoField(label=Label.REQUIRED, tag=3, type=Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag=4, type=Datatype.INT32)
    public final Integer ErrorCode;

    /**
     * This skips the required-field check, so any of the four values may be null on this path.
     */
    public LeaveChannelResult(Integer ChannelId, Integer SubChannelId, Integer UserId, Integer ErrorCode) {
        this(new Builder(), ChannelId, SubChannelId, UserId, ErrorCode);
    }

    private LeaveChannelResult(Builder builder, Integer ChannelId, Integer SubChannelId, Integer UserId, Integer ErrorCode) {
        super(builder);
        this.ChannelId = ChannelId;
        this.SubChannelId = SubChannelId;
        this.UserId = UserId;
        this.ErrorCode = ErrorCode;
    }

    LeaveChannelResult(Builder builder) {
        this( builder, builder.ChannelId, builder.SubChannelId, builder.UserId, builder.ErrorCode);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LeaveChannelResult)) {
            return false;
        }
        LeaveChannelResult other = (LeaveChannelResult)object;
        // All four fields must match, ErrorCode included, so a message with a null ErrorCode does
        // not equal one with an explicit 0.
        return (equals(this.ChannelId, other.ChannelId)) && (equals(this.SubChannelId, other.SubChannelId)) && (equals(this.UserId, other.UserId)) && (equals(this.ErrorCode, other.ErrorCode));
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Fields combine as result*37 + hash, with null counting as 0. ChannelId 1, SubChannelId
        // 2, UserId 3 and no ErrorCode give 1, then 39, then 1446, then 53502, which is cached. A
        // total of 0 is recomputed on each call.
        if (result == 0) {
            result = this.ChannelId != null ? this.ChannelId.hashCode() : 0;
            result = result * 37 + (this.SubChannelId != null ? this.SubChannelId.hashCode() : 0);
            result = result * 37 + (this.UserId != null ? this.UserId.hashCode() : 0);
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LeaveChannelResult> {
        public Integer ChannelId;
        public Integer SubChannelId;
        public Integer UserId;
        public Integer ErrorCode;

        public Builder() {
        }

        public Builder(LeaveChannelResult message) {
            super(message);
            if (message != null) {
                this.ChannelId = message.ChannelId;
                this.SubChannelId = message.SubChannelId;
                this.UserId = message.UserId;
                this.ErrorCode = message.ErrorCode;
            }
        }

        public final Builder ChannelId(Integer ChannelId) {
            this.ChannelId = ChannelId;
            return this;
        }

        public final Builder SubChannelId(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
            return this;
        }

        public final Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public final Builder ErrorCode(Integer ErrorCode) {
            this.ErrorCode = ErrorCode;
            return this;
        }

        public final LeaveChannelResult build() {
            // This rejects the builder if ChannelId, SubChannelId or UserId is null; ErrorCode is
            // not checked.
            checkRequiredFields();
            return new LeaveChannelResult(this);
        }
    }
}
