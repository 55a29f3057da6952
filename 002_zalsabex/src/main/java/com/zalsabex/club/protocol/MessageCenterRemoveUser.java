/*
 * Immutable Wire message with a single required int32 user id (tag 1), created through
 * MessageCenterRemoveUser$Builder. Equality and the cached hash both depend only on user_id.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageCenterRemoveUser extends Message
{

    public static final Integer DEFAULT_USER_ID;
    @ProtoField(
        label = com.squareup.wire.Message.Label.REQUIRED,
        tag = 1,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer user_id;

    MessageCenterRemoveUser(MessageCenterRemoveUser$Builder messagecenterremoveuser_builder)
    {
        super(messagecenterremoveuser_builder);
        user_id = messagecenterremoveuser_builder.user_id;
    }


    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof MessageCenterRemoveUser))
            return false;
        else
            return equals(user_id, ((MessageCenterRemoveUser)obj).user_id);
    }

    public final int hashCode()
    {
        // The hash is just user_id's Integer hash. For example, user_id 42 gives 42, which is
        // cached. A user_id of 0 or null gives 0, which reads as uncached and is recomputed on
        // every call.
        int cached = hashCode;
        int i = cached;
        if(cached == 0)
        {
            if(user_id != null)
                i = user_id.hashCode();
            else
                i = 0;
            hashCode = i;
        }
        return i;
    }

    static 
    {
        DEFAULT_USER_ID = Integer.valueOf(0);
    }
}
