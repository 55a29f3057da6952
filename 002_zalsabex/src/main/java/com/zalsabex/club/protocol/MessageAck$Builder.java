/*
 * Chainable builder for MessageAck holding a request id, an int64 message id and an int32
 * from-user id; setters return this and build passes the builder to the MessageAck constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class MessageAck$Builder extends Message.Builder<com.zalsabex.club.protocol.MessageAck>
{
  public String RequestId;
  public Long MsgId;
  public Integer FromUserId;

  public MessageAck$Builder()
  {
  }

  public MessageAck$Builder(com.zalsabex.club.protocol.MessageAck message)
  {
    super(message);
    // Seeding from a null message is allowed and leaves all three fields null.
    if (message != null)
    {
      this.RequestId = message.RequestId;
      this.MsgId = message.MsgId;
      this.FromUserId = message.FromUserId;
    }
  }

  public final MessageAck$Builder FromUserId(Integer fromUserId)
  {
    this.FromUserId = fromUserId;
    return this;
  }

  public final MessageAck$Builder MsgId(Long msgId)
  {
    this.MsgId = msgId;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.MessageAck build()
  {
    return new com.zalsabex.club.protocol.MessageAck(this);
  }

  public final MessageAck$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }
}
