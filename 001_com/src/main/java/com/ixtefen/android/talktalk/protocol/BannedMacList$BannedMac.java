/*
 * Immutable entry of four REQUIRED fields (Mac as a string; UserId, ExpiryDate and AdminId as
 * int32) and one optional UserName string. It comes from BannedMacList$BannedMac$Builder.build(),
 * which checks the required fields, or from the public constructor, which does not. Equality and
 * the cached hash look only at these five fields, not at unknown fields kept from a builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BannedMacList$BannedMac extends Message {
    private static final long serialVersionUID = 0;
    /**
     * No constructor assigns these defaults, so a field left unset is stored as null.
     */
    public static final String DEFAULT_MAC = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_EXPIRYDATE = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);
    public static final String DEFAULT_USERNAME = "";

    @ProtoField(type = Message.Datatype.STRING, tag = 1, label = Message.Label.REQUIRED)
    public final String Mac;

    @ProtoField(type = Message.Datatype.INT32, tag = 2, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(type = Message.Datatype.INT32, tag = 3, label = Message.Label.REQUIRED)
    public final Integer ExpiryDate;

    @ProtoField(type = Message.Datatype.INT32, tag = 4, label = Message.Label.REQUIRED)
    public final Integer AdminId;

    /**
     * UserName is the only optional field, so an entry may lack it even after build().
     */
    @ProtoField(type = Message.Datatype.STRING, tag = 5)
    public final String UserName;

    /**
     * Uses a new empty builder, which carries no unknown fields and triggers no required-field
     * check.
     */
    public BannedMacList$BannedMac(String Mac, Integer UserId, Integer ExpiryDate, Integer AdminId, String UserName) {
        this(new BannedMacList$BannedMac$Builder(), Mac, UserId, ExpiryDate, AdminId, UserName);
    }

    BannedMacList$BannedMac(BannedMacList$BannedMac$Builder builder, String Mac, Integer UserId, Integer ExpiryDate, Integer AdminId, String UserName) {
        super(builder);
        this.Mac = Mac;
        this.UserId = UserId;
        this.ExpiryDate = ExpiryDate;
        this.AdminId = AdminId;
        this.UserName = UserName;
    }

    /**
     * Carries the builder's unknown fields into the message through super(builder).
     */
    BannedMacList$BannedMac(BannedMacList$BannedMac$Builder builder) {
        this(builder, builder.Mac, builder.UserId, builder.ExpiryDate, builder.AdminId, builder.UserName);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannedMacList$BannedMac)) {
            return false;
        }
        BannedMacList$BannedMac o2 = (BannedMacList$BannedMac) o;
        if (equals(this.Mac, o2.Mac) && equals(this.UserId, o2.UserId) && equals(this.ExpiryDate, o2.ExpiryDate) && equals(this.AdminId, o2.AdminId) && equals(this.UserName, o2.UserName)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A cached 0 counts as not yet computed, so a hash that comes out as 0 is recomputed on
        // each call.
        if (result != 0) {
            return result;
        }
        // The local hashCode holds the Mac hash, is folded into hashCode2 along with UserId,
        // ExpiryDate and AdminId, and is then reused for UserName. For example, Mac null, UserId
        // 1, ExpiryDate 0, AdminId 2 and UserName null gives 1, 37, 1371, 50727. The products wrap
        // on int overflow, which still yields a usable hash.
        int hashCode;
        if (this.Mac != null) {
            hashCode = this.Mac.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode2 = (hashCode * 37) + (this.UserId != null ? this.UserId.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.ExpiryDate != null ? this.ExpiryDate.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.AdminId != null ? this.AdminId.hashCode() : 0);
        if (this.UserName != null) {
            hashCode = this.UserName.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode2 * 37) + hashCode;
        this.hashCode = result;
        return result;
    }
}
