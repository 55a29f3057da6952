/*
 * Immutable Wire message pairing a required MessageCenterType (tag 1) with optional raw bytes (tag
 * 2). Instances come from MessageCenterMessage$Builder, whose build() enforces the required type.
 * Equality covers both fields, and the hash is cached after its first computation.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageCenterMessage extends Message
{

    /**
     * The defaults reported for unset fields are assigned in the static block at the end:
     * MessageCenter_CMD for the type and empty bytes for the content.
     */
    public static final MessageCenterType DEFAULT_TYPE;
    public static final ByteString DEFAULT_CONTENT;
    @ProtoField(
        label = com.squareup.wire.Message.Label.REQUIRED,
        tag = 1,
        type = com.squareup.wire.Message.Datatype.ENUM
    )
    public final MessageCenterType type;
    @ProtoField(
        tag = 2,
        type = com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString content;

    MessageCenterMessage(MessageCenterMessage$Builder messagecentermessage_builder)
    {
        super(messagecentermessage_builder);
        type = messagecentermessage_builder.type;
        content = messagecentermessage_builder.content;
    }


    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof MessageCenterMessage))
            return false;
        obj = (MessageCenterMessage)obj;
        return equals(type, ((MessageCenterMessage) (obj)).type) && equals(content, ((MessageCenterMessage) (obj)).content);
    }

    public final int hashCode()
    {
        // The hash is type's hash times 37 plus content's hash, with null counting as 0. An enum
        // hashes by identity, so the value can differ between JVM runs. A result of 0 is not
        // cached and is recomputed on the next call.
        int j = hashCode;
        int i = j;
        if(j == 0)
        {
            int k;
            if(type != null)
                i = type.hashCode();
            else
                i = 0;
            if(content == null)
                k = 0;
            else
                k = content.hashCode();
            j = i * 37 + k;
            hashCode = j;
            i = j;
        }
        return i;
    }

    static 
    {
        DEFAULT_TYPE = MessageCenterType.MessageCenter_CMD;
        DEFAULT_CONTENT = ByteString.EMPTY;
    }
}
