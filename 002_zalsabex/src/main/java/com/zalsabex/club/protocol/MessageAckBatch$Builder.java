/*
 * Mutable builder that collects a request id and a list of 64-bit message ids, then passes itself
 * to the MessageAckBatch constructor in build(). Each setter returns the builder so calls can be
 * chained.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MessageAckBatch$Builder extends Message.Builder<MessageAckBatch>
{

    public String RequestId;
    public List<Long> MsgIds;

    public final MessageAckBatch$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public final MessageAckBatch$Builder MsgIds(List<Long> list)
    {
        MsgIds = list;
        return this;
    }

    public final MessageAckBatch build()
    {
        return new MessageAckBatch(this);
    }

    public MessageAckBatch$Builder()
    {
    }

    public MessageAckBatch$Builder(MessageAckBatch messageAckBatch)
    {
        super(messageAckBatch);
        if(messageAckBatch != null)
        {
            RequestId = messageAckBatch.RequestId;
            // The list goes through copyOf rather than being shared with the source message, so
            // edits made through this builder stay separate from the message's list.
            MsgIds = MessageAckBatch.copyOf(messageAckBatch.MsgIds);
        }
    }
}
