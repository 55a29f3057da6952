/*
 * Immutable Wire message pairing a required int32 SubChannelId (tag 2) with an optional string Ann
 * (tag 3). The builder path and the public constructor both end in the three-argument constructor,
 * which stores the values unchanged. equals compares both fields, and hashCode caches its result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AnnResponse extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * The constructors don't apply this default, so an unset Ann stays null.
     */
    public static final String DEFAULT_ANN = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Ann;

    public AnnResponse(Integer SubChannelId, String Ann) {
        this(new AnnResponse$Builder(), SubChannelId, Ann);
    }

    AnnResponse(AnnResponse$Builder builder, Integer SubChannelId, String Ann) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.Ann = Ann;
    }

    AnnResponse(AnnResponse$Builder builder) {
        this(builder, builder.SubChannelId, builder.Ann);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AnnResponse)) return false;
        AnnResponse o2 = (AnnResponse)o;
        return equals(SubChannelId, o2.SubChannelId) && equals(Ann, o2.Ann);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            // A null Ann adds 0, so SubChannelId 4 with no text hashes to 4*37 = 148.
            result = result * 37 + (Ann != null ? Ann.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
