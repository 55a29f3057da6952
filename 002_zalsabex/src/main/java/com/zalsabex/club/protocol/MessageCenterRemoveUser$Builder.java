/*
 * Builder for MessageCenterRemoveUser that holds one required integer user id. build() runs
 * checkRequiredFields, so it fails if user_id was never set.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class MessageCenterRemoveUser$Builder extends Message.Builder<MessageCenterRemoveUser>
{

    public Integer user_id;

    public final MessageCenterRemoveUser build()
    {
        checkRequiredFields();
        return new MessageCenterRemoveUser(this);
    }

    public final MessageCenterRemoveUser$Builder user_id(Integer integer)
    {
        user_id = integer;
        return this;
    }

    public MessageCenterRemoveUser$Builder()
    {
    }

    public MessageCenterRemoveUser$Builder(MessageCenterRemoveUser messageCenterRemoveUser)
    {
        super(messageCenterRemoveUser);
        // A null source leaves user_id null, which build() will then reject.
        if(messageCenterRemoveUser != null)
            user_id = messageCenterRemoveUser.user_id;
    }
}
