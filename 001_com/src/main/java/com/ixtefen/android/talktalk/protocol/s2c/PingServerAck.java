/*
 * Immutable Wire protobuf message holding one optional int32 under tag 1. It is built from its
 * builder or the public constructor, and both paths reach the three-argument constructor that
 * hands a builder to the Wire base.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PingServerAck extends Message
{

    PingServerAck(PingServerAck$Builder builder1) {
        this(builder1, builder1.PingId);
    }

    public PingServerAck(Integer integer) {
        // The argument is kept as given, so a null PingId is not replaced by DEFAULT_PINGID.
        this(new PingServerAck$Builder(), integer);
    }

    PingServerAck(PingServerAck$Builder builder, Integer integer) {
        super(builder);
        PingId = integer;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof PingServerAck)
        {
            PingServerAck pingServerAck = (PingServerAck)obj;
            return equals(PingId, pingServerAck.PingId);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Zero in the inherited cache field means not yet computed; for example, PingId 7 caches
        // 7, while null or 0 yields 0 and is recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (PingId != null)
            {
                j = PingId.hashCode();
            } else
            {
                j = 0;
            }
            i = j;
            hashCode = j;
        }
        return i;
    }

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_PINGID = Integer.valueOf(0);
    /**
     * Declared int32 with no label, so it is optional and negative values are legal.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer PingId;

}
