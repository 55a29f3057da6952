/*
 * Immutable protobuf message reporting an unban, with an optional signed user id, an IP sent as an
 * unsigned 32-bit value and a MAC string. Instances come from UnBanUserResult$Builder.build() or
 * the public constructor. equals and hashCode use all three fields, and a null field equals a null
 * field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnBanUserResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = 0;

    public static final String DEFAULT_MAC = "";

    public static final Integer DEFAULT_IP = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * Sent as uint32 but held in a signed Integer, so addresses above 2147483647 read back as
     * negative numbers.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer IP;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Mac;

    public UnBanUserResult(Integer UserId, Integer IP, String Mac) {
        this(new UnBanUserResult$Builder(), UserId, IP, Mac);
    }

    UnBanUserResult(UnBanUserResult$Builder builder, Integer UserId, Integer IP, String Mac) {
        super(builder);
        this.UserId = UserId;
        this.IP = IP;
        this.Mac = Mac;
    }

    UnBanUserResult(UnBanUserResult$Builder builder) {
        this(builder, builder.UserId, builder.IP, builder.Mac);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if(other == this) {
            return true;
        }

        if(!(other instanceof UnBanUserResult)) {
            z = false;
        }
        else {
            UnBanUserResult result = (UnBanUserResult)other;
            if(!this.equals(this.UserId, result.UserId) || !this.equals(this.IP, result.IP) || !this.equals(this.Mac, result.Mac)) {
                z = false;
            }
        }
        return z;
    }

    @Override  // com.squareup.wire.Message
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash really is 0 recomputes it on each call. Example: UserId 5, IP 7 and
        // Mac null give (7 + 5*37)*37 = 7104.
        int hash = this.hashCode;
        if(hash == 0) {
            int macHash = 0;
            int userIdHash = this.UserId == null ? 0 : this.UserId.hashCode();
            int ipHash = this.IP == null ? 0 : this.IP.hashCode();
            if(this.Mac != null) {
                macHash = this.Mac.hashCode();
            }

            hash = macHash + (ipHash + userIdHash * 37) * 37;
            this.hashCode = hash;
        }
        return hash;
    }
}
