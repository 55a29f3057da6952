/*
 * Mutable builder for MessageCenterMessage that holds a message-center type and opaque byte
 * content. Setters chain, and build() checks required fields before constructing the message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class MessageCenterMessage$Builder extends Message.Builder<MessageCenterMessage>
{

    public MessageCenterType type;
    public ByteString content;

    public final MessageCenterMessage$Builder content(ByteString byteString)
    {
        content = byteString;
        return this;
    }

    public final MessageCenterMessage build()
    {
        // Wire's checkRequiredFields fails while the required type is still null, so a message
        // without a type cannot be built. Content may stay null.
        checkRequiredFields();
        return new MessageCenterMessage(this);
    }

    public final MessageCenterMessage$Builder type(MessageCenterType messageCenterType)
    {
        type = messageCenterType;
        return this;
    }

    public MessageCenterMessage$Builder()
    {
    }

    public MessageCenterMessage$Builder(MessageCenterMessage messageCenterMessage)
    {
        super(messageCenterMessage);
        if(messageCenterMessage != null)
        {
            type = messageCenterMessage.type;
            content = messageCenterMessage.content;
        }
    }
}
