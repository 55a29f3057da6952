/*
 * Protobuf message with a request id, a message id and a from-user id, copied unchanged from
 * MessageAck$Builder. Equality needs all three to match, and the hash is a 37-based combination
 * kept in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageAck extends Message
{
  /**
   * The constructor does not apply these defaults; an unset builder field stays null here.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Long DEFAULT_MSGID = Long.valueOf(0L);
  public static final Integer DEFAULT_FROMUSERID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long MsgId;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer FromUserId;

  MessageAck(MessageAck$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.MsgId = builder.MsgId;
    this.FromUserId = builder.FromUserId;
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof MessageAck))
      {
        bool = false;
      }
      else
      {
        MessageAck other = (MessageAck)o;
        if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.MsgId, other.MsgId)) || (!equals(this.FromUserId, other.FromUserId))) {
          bool = false;
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = j * 37;
      int k = this.MsgId != null ? this.MsgId.hashCode() : 0;
      i = (k + i) * 37;
      int m = this.FromUserId != null ? this.FromUserId.hashCode() : 0;
      // Example: RequestId null, MsgId 5 and FromUserId 7 give (0 * 37 + 5) * 37 + 7 = 192, since
      // a Long of 5 hashes to 5.
      i += m;
      this.hashCode = i;
    }
    return i;
  }
}
