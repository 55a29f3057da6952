/*
 * Immutable Wire message for an admin entry with user id, admin type and join date, all labelled
 * REQUIRED. The builder and the public constructor both reach the private constructor. equals and
 * hashCode cover the three fields in the order UserId, AdminType, JoinDate, and the hash is cached
 * per instance.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelChildAdminTab extends Message {
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_JOINDATE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;
    /**
     * UINT32 on the wire but a signed Integer here, so a value above Integer.MAX_VALUE reads as
     * negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer JoinDate;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer AdminType;

    ChannelChildAdminTab(ChannelChildAdminTab$Builder builder) {
        this(builder, builder.UserId, builder.AdminType, builder.JoinDate);
    }

    /**
     * Unlike build(), this path runs no required-field check, so null values are accepted.
     */
    public ChannelChildAdminTab(Integer UserId, Integer AdminType, Integer JoinDate) {
        this(new ChannelChildAdminTab$Builder(), UserId, AdminType, JoinDate);
    }

    private ChannelChildAdminTab(ChannelChildAdminTab$Builder builder, Integer UserId, Integer AdminType, Integer JoinDate) {
        super(builder);
        this.UserId = UserId;
        this.AdminType = AdminType;
        this.JoinDate = JoinDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelChildAdminTab)) {
            return false;
        }
        ChannelChildAdminTab o = (ChannelChildAdminTab) other;
        if (equals(this.UserId, o.UserId) && equals(this.AdminType, o.AdminType) && equals(this.JoinDate, o.JoinDate)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result;
        if (this.UserId != null) {
            result = this.UserId.hashCode();
        } else {
            result = 0;
        }
        // Folds as acc * 37 + field, with null as 0. For example, UserId 1, AdminType 2 and
        // JoinDate 3 give 39 here, then 1443 after the multiply, and 1446 in the end.
        result = (result * 37) + (this.AdminType != null ? this.AdminType.hashCode() : 0);
        result *= 37;
        if (this.JoinDate != null) {
            i = this.JoinDate.hashCode();
        }
        result += i;
        this.hashCode = result;
        return result;
    }
}
