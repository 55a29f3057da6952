/*
 * Holds a sub-channel id, an optional boolean flag and a repeated list of user ids as an immutable
 * Wire message. Both constructors end in the one that stores the list through immutableCopyOf.
 * Only the builder path checks that SubChannelId is present. Equality and hashing compare all
 * three fields, and the hash is cached once it is computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MicQueueAdminOp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    /**
     * The constructors do not apply this default, so an unset AddOrDelete stays null, and equals
     * treats null as different from false.
     */
    public static final Boolean DEFAULT_ADDORDELETE = false;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer SubChannelId;

    @ProtoField(type = Message.Datatype.BOOL, tag = 2)
    public final Boolean AddOrDelete;

    /**
     * REPEATED fields are never required, so an empty list still makes a valid message; each
     * element is a signed 32-bit value.
     */
    @ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT32, tag = 3)
    public final List<Integer> UserId;
    public MicQueueAdminOp(Integer SubChannelId, Boolean AddOrDelete, List<Integer> UserId) {
        this(new MicQueueAdminOp$Builder(), SubChannelId, AddOrDelete, UserId);
    }

    MicQueueAdminOp(MicQueueAdminOp$Builder builder, Integer SubChannelId, Boolean AddOrDelete, List<Integer> UserId) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.AddOrDelete = AddOrDelete;
        this.UserId = immutableCopyOf(UserId);
    }

    MicQueueAdminOp(MicQueueAdminOp$Builder builder) {
        this(builder, builder.SubChannelId, builder.AddOrDelete, builder.UserId);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MicQueueAdminOp)) return false;
        MicQueueAdminOp o = (MicQueueAdminOp) other;
        return equals(SubChannelId, o.SubChannelId)
                && equals(AddOrDelete, o.AddOrDelete)
                && equals(UserId, o.UserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            result = result * 37 + (AddOrDelete != null ? AddOrDelete.hashCode() : 0);
            // A null list adds 1, the same value an empty List hashes to. Example: SubChannelId 3,
            // a null AddOrDelete and an empty list give 3*37 = 111, then 111*37 + 1 = 4108.
            result = result * 37 + (UserId != null ? UserId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

}
