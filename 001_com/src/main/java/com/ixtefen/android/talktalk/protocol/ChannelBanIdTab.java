/*
 * Immutable Wire protobuf message for one ban entry keyed by user id, holding the banning admin,
 * an expiry value, a reason and an optional user name. The builder path and the public
 * five-argument constructor both lead into one constructor that stores the values. equals and
 * hashCode compare and hash the same five fields in the same order, and the hash is cached on the
 * instance.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelBanIdTab extends Message {
    /**
     * These hold zero or empty values for each field; the constructors store arguments as given,
     * so an unset field stays null rather than taking these values.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_EXPIRED = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);
    public static final String DEFAULT_REASON = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not declaration order, identify fields on the wire; UserName is the only field
     * without the REQUIRED label.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer AdminId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Expired;
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Reason;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String UserName;

    /**
     * Only the builder path runs checkRequiredFields first; super(builder) keeps any unknown fields
     * the builder carried.
     */
    ChannelBanIdTab(ChannelBanIdTab$Builder builder) {
        this(builder, builder.UserId, builder.Expired, builder.AdminId, builder.Reason, builder.UserName);
    }

    /**
     * A fresh empty builder is passed only to satisfy super(builder), so a message built this way
     * carries no unknown fields.
     */
    public ChannelBanIdTab(Integer UserId, Integer Expired, Integer AdminId, String Reason, String UserName) {
        this(new ChannelBanIdTab$Builder(), UserId, Expired, AdminId, Reason, UserName);
    }

    ChannelBanIdTab(ChannelBanIdTab$Builder builder, Integer UserId, Integer Expired, Integer AdminId, String Reason, String UserName) {
        super(builder);
        this.UserId = UserId;
        this.Expired = Expired;
        this.AdminId = AdminId;
        this.Reason = Reason;
        this.UserName = UserName;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelBanIdTab)) {
            return false;
        }
        ChannelBanIdTab o = (ChannelBanIdTab) other;
        if (equals(this.UserId, o.UserId) && equals(this.Expired, o.Expired) && equals(this.AdminId, o.AdminId) && equals(this.Reason, o.Reason) && equals(this.UserName, o.UserName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A stored hash of 0 means not yet computed, so a message whose fields all hash to 0
        // recomputes on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        int i2 = 0;
        if (this.UserId != null) {
            i = this.UserId.hashCode();
        } else {
            i = 0;
        }
        // Each field is folded in as (acc + field) * 37, with null counting as 0. For example,
        // UserId 1, Expired 2, AdminId 3 and null strings step through 37, 1443, 53502 and
        // 1979574, and 1979574 is the final hash.
        i *= 37;
        if (this.Expired != null) {
            i2 = this.Expired.hashCode();
        }
        i2 = (i + i2) * 37;
        if (this.AdminId != null) {
            i = this.AdminId.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.Reason != null) {
            i2 = this.Reason.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.UserName != null) {
            i2 = this.UserName.hashCode();
        } else {
            i2 = 0;
        }
        i += i2;
        this.hashCode = i;
        return i;
    }
}
