/*
 * Describes a sub-channel's mic queue setup as an immutable Wire message: the sub-channel id, an
 * options message nested inside it, a mic time and a list of user ids. Built through
 * MicQueueInfo$Builder, the three required fields are checked first, while the public constructor
 * skips that check. The user list is stored through immutableCopyOf, equality compares all four
 * fields, and the hash is computed once and then cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MicQueueInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_MICTIME = 0;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer SubChannelId;

    /**
     * No Datatype is given because the field is a nested message, and its own equals and hashCode
     * take part in this message's.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2)
    public final MicQueueOptions Options;

    /**
     * Because this field is required, a MicQueueInfo built through its builder always has a mic
     * time, even if it is 0.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 3)
    public final Integer MicTime;

    @ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT32, tag = 4)
    public final List<Integer> UserId;
    public MicQueueInfo(Integer SubChannelId, MicQueueOptions Options, Integer MicTime, List<Integer> UserId) {
        this(new MicQueueInfo$Builder(), SubChannelId, Options, MicTime, UserId);
    }

    MicQueueInfo(MicQueueInfo$Builder builder, Integer SubChannelId, MicQueueOptions Options, Integer MicTime, List<Integer> UserId) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.Options = Options;
        this.MicTime = MicTime;
        this.UserId = immutableCopyOf(UserId);
    }

    MicQueueInfo(MicQueueInfo$Builder builder) {
        this(builder, builder.SubChannelId, builder.Options, builder.MicTime, builder.UserId);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MicQueueInfo)) return false;
        MicQueueInfo o = (MicQueueInfo) other;
        return equals(SubChannelId, o.SubChannelId)
                && equals(Options, o.Options)
                && equals(MicTime, o.MicTime)
                && equals(UserId, o.UserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            result = result * 37 + (Options != null ? Options.hashCode() : 0);
            result = result * 37 + (MicTime != null ? MicTime.hashCode() : 0);
            // A null list adds 1, which matches the hash of an empty List. Example: SubChannelId
            // 4, null Options, MicTime 30 and an empty list give 4, then 148, then 5506, then
            // 203723.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
