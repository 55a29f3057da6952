/*
 * Collects the three values of a ChatInfo message and builds it; all three are REQUIRED in
 * ChatInfo, so build verifies them before calling the ChatInfo constructor.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChatInfo$Builder extends Message.Builder<ChatInfo>
{
    public Integer UserId;
    public Integer MsgId;
    public ByteString Message;

    public ChatInfo$Builder()
    {
    }

    /**
     * A null message leaves every field null; otherwise the three references are shared, which the
     * immutable Integer and ByteString types allow.
     */
    public ChatInfo$Builder(ChatInfo message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.UserId = message.UserId;
        this.MsgId = message.MsgId;
        this.Message = message.Message;
    }

    public final ChatInfo$Builder UserId(Integer value)
    {
        this.UserId = value;
        return this;
    }

    public final ChatInfo$Builder MsgId(Integer value)
    {
        this.MsgId = value;
        return this;
    }

    public final ChatInfo$Builder Message(ByteString value)
    {
        this.Message = value;
        return this;
    }

    @Override
    public final ChatInfo build()
    {
        // Throws if UserId, MsgId or Message is still null, so no ChatInfo is built with a
        // required field missing.
        checkRequiredFields();
        return new ChatInfo(this);
    }
}
