package Auth.Buddy.C2S;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder for ChatAckRemote; neither field is required, so build() performs no
 * required-field check.
 */
public final class ChatAckRemote$Builder extends Message.Builder<ChatAckRemote>
{
    public List<Chat2AckRemote> MsgPairs;
    public Boolean IsSecondAck;

    public ChatAckRemote$Builder()
    {
    }

    public ChatAckRemote$Builder(ChatAckRemote message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        // The list is copied so that changing this builder's list leaves the source message
        // untouched.
        this.MsgPairs = (message.MsgPairs == null ? null : new java.util.ArrayList<>(message.MsgPairs));
        this.IsSecondAck = message.IsSecondAck;
    }

    public final ChatAckRemote$Builder MsgPairs(List<Chat2AckRemote> value)
    {
        // The list is stored as given, not copied; the copy happens only when build() runs.
        this.MsgPairs = value;
        return this;
    }

    public final ChatAckRemote$Builder IsSecondAck(Boolean value)
    {
        this.IsSecondAck = value;
        return this;
    }

    @Override
    public final ChatAckRemote build()
    {
        return new ChatAckRemote(this);
    }
}
