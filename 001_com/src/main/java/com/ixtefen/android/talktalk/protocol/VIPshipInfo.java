/*
 * Immutable protobuf message for one VIPshipList entry: a required VIPerId plus an optional
 * IntimacyPts and two optional byte fields. VIPshipInfo$Builder.build passes the builder to the
 * package-private constructor, which forwards its fields to the full constructor. The public
 * constructor does the same with an empty builder. VIPshipList holds these entries in its repeated
 * VIPship field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class VIPshipInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * The constructors never apply the DEFAULT_ constants, so an unset field stays null rather
     * than taking these values.
     */
    public static final Integer DEFAULT_VIPERID = 0;
    public static final Integer DEFAULT_INTIMACYPTS = 0;
    public static final ByteString DEFAULT_UTCBIRTHTIME = ByteString.EMPTY;
    public static final ByteString DEFAULT_UTCEXPIRETIME = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer VIPerId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer IntimacyPts;

    /**
     * The bytes are stored exactly as given, and nothing in this class parses the time fields.
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString UTCBirthTime;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString UTCExpireTime;

    public VIPshipInfo(Integer VIPerId, Integer IntimacyPts, ByteString UTCBirthTime, ByteString UTCExpireTime) {
        this(new VIPshipInfo$Builder(), VIPerId, IntimacyPts, UTCBirthTime, UTCExpireTime);
    }

    VIPshipInfo(VIPshipInfo$Builder builder, Integer VIPerId, Integer IntimacyPts, ByteString UTCBirthTime, ByteString UTCExpireTime) {
        super(builder);
        this.VIPerId = VIPerId;
        this.IntimacyPts = IntimacyPts;
        this.UTCBirthTime = UTCBirthTime;
        this.UTCExpireTime = UTCExpireTime;
    }

    VIPshipInfo(VIPshipInfo$Builder builder) {
        this(builder, builder.VIPerId, builder.IntimacyPts, builder.UTCBirthTime, builder.UTCExpireTime);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VIPshipInfo)) {
            return false;
        }
        VIPshipInfo o = (VIPshipInfo) other;
        // Only the four declared fields are compared, each through Wire's null-safe two-argument
        // equals, in tag order.
        return equals(VIPerId, o.VIPerId)
                && equals(IntimacyPts, o.IntimacyPts)
                && equals(UTCBirthTime, o.UTCBirthTime)
                && equals(UTCExpireTime, o.UTCExpireTime);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in order with multiplier 37, and a null field counts as 0. For
            // example, VIPerId 2 with the rest null gives 2, then 74, then 2738, then 101306.
            result = VIPerId != null ? VIPerId.hashCode() : 0;
            result = result * 37 + (IntimacyPts != null ? IntimacyPts.hashCode() : 0);
            result = result * 37 + (UTCBirthTime != null ? UTCBirthTime.hashCode() : 0);
            result = result * 37 + (UTCExpireTime != null ? UTCExpireTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
