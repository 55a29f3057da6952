/*
 * Holds two required INT32 ids and an optional byte payload as an immutable wire-format message.
 * It is built either from its public constructor or through BroadcastMsg$Builder.build(). Equality
 * and the cached hash cover exactly those three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class BroadcastMsg extends Message
{
  public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
  public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);
  public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
  private static final long serialVersionUID = 0L;
  
  /**
   * Marked REQUIRED and signed INT32, unlike the UINT32 ids of the bet messages, so negative
   * values round-trip as negative.
   */
  @ProtoField(label=com.squareup.wire.Message.Label.REQUIRED, tag=1, type=com.squareup.wire.Message.Datatype.INT32)
  public final Integer SubChannelId;
  
  @ProtoField(label=com.squareup.wire.Message.Label.REQUIRED, tag=2, type=com.squareup.wire.Message.Datatype.INT32)
  public final Integer AdminId;
  
  @ProtoField(tag=3, type=com.squareup.wire.Message.Datatype.BYTES)
  public final ByteString Message;
  
  /**
   * Skips checkRequiredFields, so null ids are accepted on this route even though both are
   * REQUIRED.
   */
  public BroadcastMsg(Integer subChannelId, Integer adminId, ByteString message) {
      this(new BroadcastMsg$Builder(), subChannelId, adminId, message);
  }

  BroadcastMsg(BroadcastMsg$Builder builder, Integer subChannelId, Integer adminId, ByteString message) {
      super(builder);
    SubChannelId = subChannelId;
    AdminId = adminId;
    Message = message;
  }
  
  BroadcastMsg(BroadcastMsg$Builder builder) {
      this(builder, builder.SubChannelId, builder.AdminId, builder.Message);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BroadcastMsg)) {
      return false;
    }
    BroadcastMsg msg = (BroadcastMsg)other;
    return (equals(SubChannelId, msg.SubChannelId)) && (equals(AdminId, msg.AdminId)) && (equals(Message, msg.Message));
  }
  
  @Override
  public final int hashCode()
  {
    // Worked example: SubChannelId 1, AdminId 2 and Message null give 1, then 1*37+2 = 39, then
    // 39*37+0 = 1443, which is cached.
    int result = hashCode;
    if (result == 0)
    {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      result = result * 37 + (AdminId != null ? AdminId.hashCode() : 0);
      result = result * 37 + (Message != null ? Message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
