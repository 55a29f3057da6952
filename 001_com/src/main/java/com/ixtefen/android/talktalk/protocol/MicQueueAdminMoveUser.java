/*
 * Carries a sub-channel id, a user id and a UserQueueMoveAction as an immutable Wire message in
 * which all three fields are required. Going through MicQueueAdminMoveUser$Builder runs the
 * required-field check, while the public constructor skips it and stores what it is given. equals
 * and hashCode cover the three fields only, and the hash is cached in the inherited hashCode
 * field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MicQueueAdminMoveUser extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * QUEUE_MOVE_UP is only a declared default; nothing here puts it in place when Action is null.
     */
    public static final UserQueueMoveAction DEFAULT_ACTION = UserQueueMoveAction.QUEUE_MOVE_UP;

    /**
     * INT32 maps directly onto Integer, so negative ids round-trip unchanged.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer SubChannelId;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
    public final Integer UserId;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.ENUM, tag = 3)
    public final UserQueueMoveAction Action;
    public MicQueueAdminMoveUser(Integer SubChannelId, Integer UserId, UserQueueMoveAction Action) {
        this(new MicQueueAdminMoveUser$Builder(), SubChannelId, UserId, Action);
    }

    MicQueueAdminMoveUser(MicQueueAdminMoveUser$Builder builder, Integer SubChannelId, Integer UserId, UserQueueMoveAction Action) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.UserId = UserId;
        this.Action = Action;
    }

    MicQueueAdminMoveUser(MicQueueAdminMoveUser$Builder builder) {
        this(builder, builder.SubChannelId, builder.UserId, builder.Action);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MicQueueAdminMoveUser)) return false;
        MicQueueAdminMoveUser o = (MicQueueAdminMoveUser) other;
        return equals(SubChannelId, o.SubChannelId)
                && equals(UserId, o.UserId)
                && equals(Action, o.Action);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = SubChannelId != null ? SubChannelId.hashCode() : 0;
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            // Example: SubChannelId 5 and UserId 7 give 5*37 + 7 = 192, then 192*37 = 7104 plus
            // the hash of Action.
            result = result * 37 + (Action != null ? Action.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
