package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for ChatInfo2; only UserId, MsgId and Message must be non-null before build().
 */
public final class ChatInfo2$Builder extends Message.Builder<ChatInfo2>
{
    public Integer UserId;
    public Long MsgId;
    public String MetaTag;
    public ByteString Message;
    public Integer type;
    public ByteString Options;
    public String SubMetaTag;

    public ChatInfo2$Builder()
    {
    }

    /**
     * All seven fields are copied by reference; ByteString and String values are immutable, so
     * sharing them is harmless.
     */
    public ChatInfo2$Builder(ChatInfo2 message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.UserId = message.UserId;
        this.MsgId = message.MsgId;
        this.MetaTag = message.MetaTag;
        this.Message = message.Message;
        this.type = message.type;
        this.Options = message.Options;
        this.SubMetaTag = message.SubMetaTag;
    }

    public final ChatInfo2$Builder UserId(Integer value)
    {
        this.UserId = value;
        return this;
    }

    public final ChatInfo2$Builder MsgId(Long value)
    {
        this.MsgId = value;
        return this;
    }

    public final ChatInfo2$Builder MetaTag(String value)
    {
        this.MetaTag = value;
        return this;
    }

    public final ChatInfo2$Builder Message(ByteString value)
    {
        this.Message = value;
        return this;
    }

    public final ChatInfo2$Builder type(Integer value)
    {
        this.type = value;
        return this;
    }

    public final ChatInfo2$Builder Options(ByteString value)
    {
        this.Options = value;
        return this;
    }

    public final ChatInfo2$Builder SubMetaTag(String value)
    {
        this.SubMetaTag = value;
        return this;
    }

    @Override
    public final ChatInfo2 build()
    {
        // Throws when any required field is null; the optional MetaTag, type, Options and
        // SubMetaTag may stay null.
        checkRequiredFields();
        return new ChatInfo2(this);
    }
}
