/*
 * Holds an immutable message naming a sub-channel, a repeated list of user ids and an optional
 * admin id. It is built through JoinMicQueue$Builder or the public constructor, and has value
 * equality and a cached hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class JoinMicQueue extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * Defaults describe absent fields; DEFAULT_USERID is an empty, unmodifiable list standing for
     * an absent repeated field.
     */
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    public static final Integer DEFAULT_ADMINID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer SubChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> UserId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer AdminId;

    public JoinMicQueue(Integer SubChannelId, List<Integer> UserId, Integer AdminId) {
        this(new JoinMicQueue$Builder(), SubChannelId, UserId, AdminId);
    }

    JoinMicQueue(JoinMicQueue$Builder builder, Integer SubChannelId, List<Integer> UserId, Integer AdminId) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.UserId = immutableCopyOf(UserId);
        this.AdminId = AdminId;
    }

    JoinMicQueue(JoinMicQueue$Builder builder) {
        this(builder, builder.SubChannelId, builder.UserId, builder.AdminId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof JoinMicQueue)) return false;
        JoinMicQueue o = (JoinMicQueue) obj;
        // List equality compares the user ids element by element, in order.
        return equals(SubChannelId, o.SubChannelId)
                && equals(UserId, o.UserId)
                && equals(AdminId, o.AdminId);
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been cached yet.
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            // A null list hashes as 1 rather than 0. For example, SubChannelId=5 with UserId and
            // AdminId null gives 5, then 5*37+1=186, then 186*37=6882.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 1);
            result = result * 37 + (AdminId != null ? AdminId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
