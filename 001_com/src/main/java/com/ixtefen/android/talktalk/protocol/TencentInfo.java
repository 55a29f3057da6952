/*
 * Immutable Wire message of three required fields: a signature string, an unsigned 32-bit app id
 * and an account-type string. TencentInfo$Builder.build() checks the required fields before
 * reaching the four-argument constructor. The public three-argument constructor goes straight
 * there, so values passed to it, null included, are stored unchecked. equals and the cached hash
 * compare all three fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TencentInfo extends Message {

    /**
     * The constructors do not apply these empty-string and zero defaults, so an unset field stays
     * null.
     */
    public static final String DEFAULT_ACCOUNTTYPE = "";
    public static final String DEFAULT_SIGNATURE = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_APPID = 0;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public final String Signature;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer AppId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
    public final String AccountType;

    public TencentInfo(String signature, Integer appId, String accountType) {
        this(new TencentInfo$Builder(), signature, appId, accountType);
    }

    TencentInfo(TencentInfo$Builder builder, String signature, Integer appId, String accountType) {
        super(builder);
        this.Signature = signature;
        this.AppId = appId;
        this.AccountType = accountType;
    }

    TencentInfo(TencentInfo$Builder builder) {
        this(builder, builder.Signature, builder.AppId, builder.AccountType);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof TencentInfo)) {
            result = false;
        } else {
            TencentInfo other = (TencentInfo) obj;
            result = this.equals(this.Signature, other.Signature) && this.equals(this.AppId, other.AppId) && this.equals(this.AccountType, other.AccountType);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // At each step the running total is multiplied by 37 before the next field is added.
            // For example, Signature null, AppId 1 and AccountType null give (0*37+1)*37+0 = 37.
            int prefix = (this.Signature != null ? this.Signature.hashCode() : 0) * 37;
            prefix = ((this.AppId != null ? this.AppId.hashCode() : 0) + prefix) * 37;
            hash = prefix + (this.AccountType != null ? this.AccountType.hashCode() : 0);
            this.hashCode = hash;
        }

        return hash;
    }
}
