/*
 * Immutable request to kick all users, with an optional sub-channel id, a required int32 duration
 * and an optional reason. Both constructors end in the three-argument one. Equality and hashing
 * use the three fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KickAllUsers extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * The defaults are published constants only; none of the constructors here replaces a null
     * duration with 5.
     */
    public static final Integer DEFAULT_DURATION = 5;
    public static final String DEFAULT_REASON = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    /**
     * Tag 2 is skipped, so the duration sits at tag 3 and the reason at tag 4.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
    public final Integer Duration;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Reason;

    public KickAllUsers(Integer subChannelId, Integer duration, String reason) {
        this(new KickAllUsers$Builder(), subChannelId, duration, reason);
    }

    KickAllUsers(KickAllUsers$Builder builder, Integer subChannelId, Integer duration, String reason) {
        super(builder);
        this.SubChannelId = subChannelId;
        this.Duration = duration;
        this.Reason = reason;
    }

    KickAllUsers(KickAllUsers$Builder builder) {
        this(builder, builder.SubChannelId, builder.Duration, builder.Reason);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(obj instanceof KickAllUsers) {
                KickAllUsers other = (KickAllUsers)obj;
                return this.equals(this.SubChannelId, other.SubChannelId) && this.equals(this.Duration, other.Duration) && this.equals(this.Reason, other.Reason);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: sub-channel 2, duration 5 and a null reason give 2, then 79, then 2923, which
        // is cached. A result of 0 is recomputed on each call.
        if(result == 0) {
            int i = this.SubChannelId != null?this.SubChannelId.hashCode():0;
            i = i * 37 + (this.Duration != null?this.Duration.hashCode():0);
            i = i * 37 + (this.Reason != null?this.Reason.hashCode():0);
            this.hashCode = i;
            return i;
        } else {
            return result;
        }
    }
}
