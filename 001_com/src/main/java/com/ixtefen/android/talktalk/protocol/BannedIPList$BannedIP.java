/*
 * Immutable list entry holding three REQUIRED int32 values, IP, ExpiryDate and AdminId, on tags 1,
 * 3 and 4. It is built through BannedIPList$BannedIP$Builder or the public constructor. Its equals
 * and cached hash cover only these three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BannedIPList$BannedIP extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * The constructors never assign these defaults, so an unset field stays null.
     */
    public static final Integer DEFAULT_IP = Integer.valueOf(0);
    public static final Integer DEFAULT_EXPIRYDATE = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);

    @ProtoField(type = Message.Datatype.INT32, tag = 1, label = Message.Label.REQUIRED)
    public final Integer IP;

    @ProtoField(type = Message.Datatype.INT32, tag = 3, label = Message.Label.REQUIRED)
    public final Integer ExpiryDate;

    @ProtoField(type = Message.Datatype.INT32, tag = 4, label = Message.Label.REQUIRED)
    public final Integer AdminId;

    /**
     * Passes a new empty builder, so no required-field check happens on this path.
     */
    public BannedIPList$BannedIP(Integer IP, Integer ExpiryDate, Integer AdminId) {
        this(new BannedIPList$BannedIP$Builder(), IP, ExpiryDate, AdminId);
    }

    BannedIPList$BannedIP(BannedIPList$BannedIP$Builder builder, Integer IP, Integer ExpiryDate, Integer AdminId) {
        super(builder);
        this.IP = IP;
        this.ExpiryDate = ExpiryDate;
        this.AdminId = AdminId;
    }

    /**
     * Keeps any unknown fields from the builder by calling super(builder).
     */
    BannedIPList$BannedIP(BannedIPList$BannedIP$Builder builder) {
        this(builder, builder.IP, builder.ExpiryDate, builder.AdminId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BannedIPList$BannedIP)) {
            return false;
        }
        BannedIPList$BannedIP o2 = (BannedIPList$BannedIP) o;
        // Fields are compared in the order IP, ExpiryDate, AdminId, and the first mismatch ends
        // the check.
        if (equals(this.IP, o2.IP) && equals(this.ExpiryDate, o2.ExpiryDate) && equals(this.AdminId, o2.AdminId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The local hashCode first holds the IP hash, then is reused for the AdminId hash after
        // hashCode2 has absorbed ExpiryDate. For example, IP 1, ExpiryDate 2 and AdminId 3 gives
        // 1*37+2 = 39, then 39*37+3 = 1446.
        int hashCode;
        if (this.IP != null) {
            hashCode = this.IP.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode2 = (hashCode * 37) + (this.ExpiryDate != null ? this.ExpiryDate.hashCode() : 0);
        if (this.AdminId != null) {
            hashCode = this.AdminId.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode2 * 37) + hashCode;
        this.hashCode = result;
        return result;
    }
}
