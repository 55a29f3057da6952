/*
 * Immutable Wire message with a single required int32 user_id (tag 1). Equality and hashing depend
 * on that field alone. The public constructor passes a fresh MessageCenterRemoveUser$Builder to
 * the storing constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageCenterRemoveUser extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_USER_ID = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer user_id;

    public MessageCenterRemoveUser(Integer user_id) {
        this(new MessageCenterRemoveUser$Builder(), user_id);
    }

    MessageCenterRemoveUser(MessageCenterRemoveUser$Builder builder, Integer user_id) {
        super(builder);
        this.user_id = user_id;
    }

    MessageCenterRemoveUser(MessageCenterRemoveUser$Builder builder) {
        this(builder, builder.user_id);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.zalsabex.club.protocol.MessageCenterRemoveUser)) return false;
        MessageCenterRemoveUser o = (MessageCenterRemoveUser)other;
        return equals(user_id, o.user_id);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Integer.hashCode is the value itself, so user_id 42 hashes to 42. A user_id of 0 or
            // null gives 0, which counts as uncomputed and is recomputed on every call.
            result = user_id != null ? user_id.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

}
