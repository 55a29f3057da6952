/*
 * Pairs a sub-channel id with a user id as an immutable Wire message in which both fields are
 * required. The builder path checks that both are present before it calls the builder constructor,
 * while the public constructor takes the values as given. equals and hashCode use the two ids
 * only, and the hash is cached after the first call.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MicQueueIncreaseTime extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer SubChannelId;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
    public final Integer UserId;
    public MicQueueIncreaseTime(Integer SubChannelId, Integer UserId) {
        this(new MicQueueIncreaseTime$Builder(), SubChannelId, UserId);
    }

    MicQueueIncreaseTime(MicQueueIncreaseTime$Builder builder, Integer SubChannelId, Integer UserId) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.UserId = UserId;
    }

    MicQueueIncreaseTime(MicQueueIncreaseTime$Builder builder) {
        this(builder, builder.SubChannelId, builder.UserId);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MicQueueIncreaseTime)) return false;
        MicQueueIncreaseTime o = (MicQueueIncreaseTime) other;
        return equals(SubChannelId, o.SubChannelId)
                && equals(UserId, o.UserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            // Example: SubChannelId 2 and UserId 9 give 2*37 + 9 = 83. Ids 0 and 0 give 0, which
            // is never cached, so that hash is computed again on every call.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
