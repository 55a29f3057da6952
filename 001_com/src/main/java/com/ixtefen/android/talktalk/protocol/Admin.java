/*
 * Immutable Wire message for one admin entry: UserId (tag 1) and AdminType (tag 2) are required,
 * and JoinDate (tag 3) is optional. All three are uint32. AdminList carries a repeated list of
 * these. equals and hashCode cover all three fields, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Admin extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_ADMINTYPE = 0;
    public static final Integer DEFAULT_JOINDATE = 0;

    /**
     * uint32 values travel in a signed Integer, so a wire value of 4294967295 reads back as -1.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer AdminType;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer JoinDate;

    /**
     * Goes straight to the field constructor with a fresh builder, so no required-field check runs
     * here.
     */
    public Admin(Integer UserId, Integer AdminType, Integer JoinDate) {
        this(new Admin$Builder(), UserId, AdminType, JoinDate);
    }

    Admin(Admin$Builder builder, Integer UserId, Integer AdminType, Integer JoinDate) {
        super(builder);
        this.UserId = UserId;
        this.AdminType = AdminType;
        this.JoinDate = JoinDate;
    }

    Admin(Admin$Builder builder) {
        this(builder, builder.UserId, builder.AdminType, builder.JoinDate);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Admin)) return false;
        Admin o2 = (Admin)o;
        return equals(UserId, o2.UserId) && equals(AdminType, o2.AdminType) && equals(JoinDate, o2.JoinDate);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (AdminType != null ? AdminType.hashCode() : 0);
            // Example: UserId 1, AdminType 2 and no JoinDate give (1*37+2)*37+0 = 1443.
            result = result * 37 + (JoinDate != null ? JoinDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
