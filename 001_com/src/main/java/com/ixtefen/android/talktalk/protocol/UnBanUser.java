/*
 * Immutable Wire protobuf message with five optional fields: signed int32 UserId and SubChannelId,
 * unsigned int32 IP, and the strings Reason and Mac. It is built through UnBanUser$Builder or the
 * public five-argument constructor. Both routes reach one package-private constructor that stores
 * the values as given. The message compares and hashes by all five fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnBanUser extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied by the constructors; an unset field stays null.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_IP = 0;
    public static final String DEFAULT_REASON = "";
    public static final String DEFAULT_MAC = "";
    public static final Integer DEFAULT_SUBCHANNELID = 0;

    /**
     * INT32 keeps the Java sign, and a negative value is encoded as ten bytes by protobuf varint
     * rules. IP below is UINT32, so an IP above 2147483647 appears negative in its Integer.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer IP;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Reason;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Mac;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    /**
     * The fresh builder only feeds the base Message constructor; the field values come from the
     * arguments.
     */
    public UnBanUser(Integer UserId, Integer IP, String Reason, String Mac, Integer SubChannelId) {
        this(new UnBanUser$Builder(), UserId, IP, Reason, Mac, SubChannelId);
    }

    UnBanUser(UnBanUser$Builder builder, Integer UserId, Integer IP, String Reason, String Mac, Integer SubChannelId) {
        super(builder);
        this.UserId = UserId;
        this.IP = IP;
        this.Reason = Reason;
        this.Mac = Mac;
        this.SubChannelId = SubChannelId;
    }

    UnBanUser(UnBanUser$Builder builder) {
        this(builder, builder.UserId, builder.IP, builder.Reason, builder.Mac, builder.SubChannelId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UnBanUser)) return false;
        UnBanUser o2 = (UnBanUser) o;
        // Each field gets a null-safe comparison; Reason and Mac compare by string content.
        return equals(UserId, o2.UserId)
                && equals(IP, o2.IP)
                && equals(Reason, o2.Reason)
                && equals(Mac, o2.Mac)
                && equals(SubChannelId, o2.SubChannelId);
    }

    @Override
    public final int hashCode() {
        // Cached with 0 as the not-yet-computed marker; e.g. UserId 1, IP 2 and the rest null give
        // (((1*37+2)*37+0)*37+0)*37+0 = 1975467.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (IP != null ? IP.hashCode() : 0);
            result = result * 37 + (Reason != null ? Reason.hashCode() : 0);
            result = result * 37 + (Mac != null ? Mac.hashCode() : 0);
            result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
