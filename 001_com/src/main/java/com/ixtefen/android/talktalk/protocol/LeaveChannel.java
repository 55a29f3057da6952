/*
 * Defines an immutable Wire message that carries a required channel id and a required sub-channel
 * id. Instances come from the all-field constructor or from a Builder whose build() first rejects
 * unset required fields; equals and a cached hashCode compare the two ids.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LeaveChannel extends Message {
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    private static final long serialVersionUID = 0;
    /**
     * ChannelId is encoded as UINT32 but held in a Java Integer, so a wire value above 2147483647
     * shows up here as a negative number.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    /**
     * No required-field check runs here, so nulls pass through; only the Builder path enforces
     * them.
     */
    public LeaveChannel(Integer ChannelId, Integer SubChannelId) {
        this(new Builder(), ChannelId, SubChannelId);
    }

    private LeaveChannel(Builder builder, Integer ChannelId, Integer SubChannelId) {
        super(builder);
        this.ChannelId = ChannelId;
        this.SubChannelId = SubChannelId;
    }

    LeaveChannel(Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannelId);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LeaveChannel)) {
            return false;
        }
        LeaveChannel other = (LeaveChannel) object;
        return equals(this.ChannelId, other.ChannelId)
                && equals(this.SubChannelId, other.SubChannelId);
    }

    public final int hashCode() {
        int result = hashCode;
        // A cached 0 means "not computed". ChannelId 4 and SubChannelId 1 give 4*37+1 = 149, while
        // two ids of 0 hash to 0 and are recomputed on every call.
        if (result == 0) {
            result = this.ChannelId != null ? this.ChannelId.hashCode() : 0;
            result = result * 37 + (this.SubChannelId != null ? this.SubChannelId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LeaveChannel> {
        public Integer ChannelId;
        public Integer SubChannelId;

        public Builder() {
        }

        public Builder(LeaveChannel message) {
            super(message);
            if (message != null) {
                this.ChannelId = message.ChannelId;
                this.SubChannelId = message.SubChannelId;
            }
        }

        public final Builder ChannelId(Integer value) {
            this.ChannelId = value;
            return this;
        }

        public final Builder SubChannelId(Integer value) {
            this.SubChannelId = value;
            return this;
        }

        @Override
        public final LeaveChannel build() {
            // This throws before construction if either id is still null.
            checkRequiredFields();
            return new LeaveChannel(this);
        }
    }
}
