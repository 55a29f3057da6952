/*
 * Defines the ChatInfo protobuf message with three required fields (an int32 user id, an int32
 * message id and a byte payload), built only through ChatInfo$Builder, whose build checks the
 * required fields before calling the package-private constructor here. The fields are final once
 * built, and equals and hashCode compare and combine all three in tag order.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatInfo extends Message
{
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_MSGID = 0;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

    @ProtoField(tag = 1, label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer MsgId;

    @ProtoField(tag = 3, label = com.squareup.wire.Message.Label.REQUIRED, type = com.squareup.wire.Message.Datatype.BYTES)
    public final ByteString Message;

    /**
     * Assigns the builder's values as they are; required-field checking happens in
     * ChatInfo$Builder.build, not here.
     */
    ChatInfo(ChatInfo$Builder builder)
    {
        super(builder);
        this.UserId = builder.UserId;
        this.MsgId = builder.MsgId;
        this.Message = builder.Message;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChatInfo))
        {
            return false;
        }
        ChatInfo chatInfo = (ChatInfo) obj;
        return equals(this.UserId, chatInfo.UserId) && equals(this.MsgId, chatInfo.MsgId) &&
                equals(this.Message, chatInfo.Message);
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // Zero marks the cache as empty. Example: UserId 5, MsgId 7 and Message null give 5, then
        // 7 + 5*37 = 192, then 0 + 192*37 = 7104.
        if (i == 0)
        {
            i = (this.UserId != null) ? this.UserId.hashCode() : 0;
            i = ((this.MsgId != null) ? this.MsgId.hashCode() : 0) + i * 37;
            i = ((this.Message != null) ? this.Message.hashCode() : 0) + i * 37;
            this.hashCode = i;
        }
        return i;
    }
}
