/*
 * Holds one client-to-server ping as four Wire protobuf fields. Instances come from
 * PingServer$Builder.build() or from the public constructor, and both routes end in the
 * builder-taking constructor that stores the values in final fields. equals and hashCode cover all
 * four fields, and two nulls count as equal.
 */
package com.ixtefen.android.talktalk.protocol.c2s;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PingServer extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_PINGID = Integer.valueOf(0);
    public static final Integer DEFAULT_PREPINGID = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMEDIFF = Integer.valueOf(0);

    /**
     * Skips the builder's required-field check, so a null userId is kept as given.
     */
    public PingServer(Integer userId, Integer pingId, Integer prePingId, Integer timeDiff) {
        this(new PingServer$Builder(), userId, pingId, prePingId, timeDiff);
    }

    PingServer(PingServer$Builder builder, Integer userId, Integer pingId, Integer prePingId, Integer timeDiff) {
        super(builder);
        this.UserId = userId;
        this.PingId = pingId;
        this.PrePingId = prePingId;
        this.TimeDiff = timeDiff;
    }

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer UserId;

    @ProtoField(type = Message.Datatype.INT32, tag = 2)
    public final Integer PingId;

    @ProtoField(type = Message.Datatype.INT32, tag = 3)
    public final Integer PrePingId;

    /**
     * Unsigned on the wire but held in a signed Integer, so a value above 2147483647 reads back
     * negative.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 4)
    public final Integer TimeDiff;

    PingServer(PingServer$Builder builder) {
        this(builder, builder.UserId, builder.PingId, builder.PrePingId, builder.TimeDiff);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj == this) || (obj instanceof PingServer) && equals(this.UserId, ((PingServer) obj).UserId) && equals(this.PingId, ((PingServer) obj).PingId) && equals(this.PrePingId, ((PingServer) obj).PrePingId) && equals(this.TimeDiff, ((PingServer) obj).TimeDiff);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a hash that really is zero is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            // Null fields count as 0; for example UserId 1, PingId 2, PrePingId null and TimeDiff
            // 0 give ((1*37+2)*37+0)*37+0 = 53391.
            i = (((this.UserId != null ? this.UserId.hashCode() : 0) * 37 + (this.PingId != null ? this.PingId.hashCode() : 0)) * 37 + (this.PrePingId != null ? this.PrePingId.hashCode() : 0)) * 37 + (this.TimeDiff != null ? this.TimeDiff.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
