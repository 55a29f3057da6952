/*
 * Defines an immutable Wire message with a required sub-channel id, a repeated list of integer
 * user ids and an optional admin id. Construction goes through the all-field constructor or
 * through a Builder whose build() checks only SubChannelId. Either way, the id list is stored as
 * an immutable copy, and equals and a cached hashCode cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LeaveMicQueue
        extends Message {
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    public static final Integer DEFAULT_ADMINID = 0;
    private static final long serialVersionUID = 0;

    @ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT32)
    public final Integer SubChannelId;
    @ProtoField(label=Label.REPEATED, tag=2, type=Datatype.INT32)
    public final List<Integer> UserId;
    @ProtoField(tag=3, type=Datatype.INT32)
    public final Integer AdminId;

    /**
     * No required check runs on this path, so SubChannelId may be null.
     */
    public LeaveMicQueue(Integer SubChannelId, List<Integer> UserId, Integer AdminId) {
        this(new Builder(), SubChannelId, UserId, AdminId);
    }

    private LeaveMicQueue(Builder builder, Integer SubChannelId, List<Integer> UserId, Integer AdminId) {
        super(builder);
        this.SubChannelId = SubChannelId;
        // immutableCopyOf detaches the stored list from the caller's or the builder's list.
        this.UserId = immutableCopyOf(UserId);
        this.AdminId = AdminId;
    }

    LeaveMicQueue(Builder builder) {
        this( builder, builder.SubChannelId, builder.UserId, builder.AdminId);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LeaveMicQueue)) {
            return false;
        }
        LeaveMicQueue other = (LeaveMicQueue)object;
        return (equals(this.SubChannelId, other.SubChannelId)) && (equals(this.UserId, other.UserId)) && (equals(this.AdminId, other.AdminId));
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.SubChannelId != null ? this.SubChannelId.hashCode() : 0;
            // A null list adds 1, the same as an empty List's hash. For example, the list [7]
            // hashes to 31*1+7 = 38, so SubChannelId 2, UserId [7] and no AdminId give 2*37+38 =
            // 112, then 112*37+0 = 4144.
            result = result * 37 + (this.UserId != null ? this.UserId.hashCode() : 1);
            result = result * 37 + (this.AdminId != null ? this.AdminId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LeaveMicQueue> {
        public Integer SubChannelId;
        public List<Integer> UserId;
        public Integer AdminId;

        public Builder() {
        }

        public Builder(LeaveMicQueue message) {
            super(message);
            if (message != null) {
                this.SubChannelId = message.SubChannelId;
                this.UserId = copyOf(message.UserId);
                this.AdminId = message.AdminId;
            }
        }

        public final Builder SubChannelId(Integer SubChannelId) {
            this.SubChannelId = SubChannelId;
            return this;
        }

        public final Builder UserId(List<Integer> UserId) {
            // checkForNulls rejects a list that holds a null element, at the moment it is set.
            this.UserId = checkForNulls(UserId);
            return this;
        }

        public final Builder AdminId(Integer AdminId) {
            this.AdminId = AdminId;
            return this;
        }

        public final LeaveMicQueue build() {
            // Only SubChannelId is REQUIRED, so an empty or null UserId and a null AdminId both
            // pass.
            checkRequiredFields();
            return new LeaveMicQueue(this);
        }
    }
}
