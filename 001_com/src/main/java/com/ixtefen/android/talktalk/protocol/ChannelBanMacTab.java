/*
 * Immutable Wire protobuf message for a ban on a MAC address, recording the expiry, admin, reason,
 * banned user id and an optional user name. A builder's build() and the public six-argument
 * constructor both end in the constructor that assigns the fields, and only the builder path
 * validates required fields first. equals compares all six fields, and hashCode folds them in the
 * same order, caching the result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelBanMacTab extends Message {
    public static final String DEFAULT_MAC = "";
    public static final Integer DEFAULT_EXPIRED = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);
    public static final String DEFAULT_REASON = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final String DEFAULT_USERNAME = "";
    private static final long serialVersionUID = 0;
    /**
     * Wire tags run 1 to 6 in the order Mac, Expired, AdminId, Reason, UserId, UserName; this
     * matches the constructor parameter order but not the declaration order here.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer AdminId;
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Mac;
    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Expired;
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Reason;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String UserName;

    ChannelBanMacTab(ChannelBanMacTab$Builder builder) {
        this(builder, builder.Mac, builder.Expired, builder.AdminId, builder.Reason, builder.UserId, builder.UserName);
    }

    /**
     * Callers must pass arguments in tag order; Expired, AdminId and UserId are all Integer, so
     * swapping them still compiles without any error.
     */
    public ChannelBanMacTab(String Mac, Integer Expired, Integer AdminId, String Reason, Integer UserId, String UserName) {
        this(new ChannelBanMacTab$Builder(), Mac, Expired, AdminId, Reason, UserId, UserName);
    }

    ChannelBanMacTab(ChannelBanMacTab$Builder builder, String Mac, Integer Expired, Integer AdminId, String Reason, Integer UserId, String UserName) {
        super(builder);
        this.Mac = Mac;
        this.Expired = Expired;
        this.AdminId = AdminId;
        this.Reason = Reason;
        this.UserId = UserId;
        this.UserName = UserName;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelBanMacTab)) {
            return false;
        }
        ChannelBanMacTab o = (ChannelBanMacTab) other;
        if (equals(this.Mac, o.Mac) && equals(this.Expired, o.Expired) && equals(this.AdminId, o.AdminId) && equals(this.Reason, o.Reason) && equals(this.UserId, o.UserId) && equals(this.UserName, o.UserName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // After the cache check passes, the local hashCode is reused below as an accumulator.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = this.Mac != null ? this.Mac.hashCode() : 0;
        // Accumulates as acc * 37 + field, with null as 0. For example, Mac null, Expired 1,
        // AdminId 2, Reason null, UserId 3 and UserName null step through 37, 53391 and 1975578.
        result = ((this.Expired != null ? this.Expired.hashCode() : 0) + (result * 37)) * 37;
        if (this.AdminId != null) {
            hashCode = this.AdminId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = ((this.Reason != null ? this.Reason.hashCode() : 0) + ((hashCode + result) * 37)) * 37;
        if (this.UserId != null) {
            result = this.UserId.hashCode();
        } else {
            result = 0;
        }
        result = (result + hashCode) * 37;
        if (this.UserName != null) {
            i = this.UserName.hashCode();
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
