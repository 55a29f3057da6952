package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for MessageAck; the setters accept null.
 */
public final class MessageAck$Builder extends Message.Builder<com.zalsabex.club.protocol.MessageAck>
{
  public String RequestId;
  public Long MsgId;
  public Integer FromUserId;

  public MessageAck$Builder()
  {
  }

  public MessageAck$Builder(com.zalsabex.club.protocol.MessageAck paramMessageAck)
  {
    super(paramMessageAck);
    // A null source gives an empty builder.
    if (paramMessageAck != null)
    {
      this.RequestId = paramMessageAck.RequestId;
      this.MsgId = paramMessageAck.MsgId;
      this.FromUserId = paramMessageAck.FromUserId;
    }
  }

  public final MessageAck$Builder FromUserId(Integer paramInteger)
  {
    this.FromUserId = paramInteger;
    return this;
  }

  public final MessageAck$Builder MsgId(Long paramLong)
  {
    this.MsgId = paramLong;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.MessageAck build()
  {
    // Unset fields stay null in the built message; the defaults are not applied here.
    return new com.zalsabex.club.protocol.MessageAck(this);
  }

  public final MessageAck$Builder RequestId(String paramString)
  {
    this.RequestId = paramString;
    return this;
  }
}
