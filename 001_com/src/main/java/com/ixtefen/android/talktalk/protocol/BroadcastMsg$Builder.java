/*
 * Builds a BroadcastMsg, either by copying an existing message's three fields or starting empty.
 * Its build() refuses to produce a message unless both required ids are set.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class BroadcastMsg$Builder
  extends Message.Builder<BroadcastMsg>
{
  public Integer AdminId;
  public ByteString Message;
  public Integer SubChannelId;
  
  public BroadcastMsg$Builder() {}
  
  public BroadcastMsg$Builder(BroadcastMsg msg)
  {
    super(msg);
    if (msg == null) {
      return;
    }
    SubChannelId = msg.SubChannelId;
    AdminId = msg.AdminId;
    Message = msg.Message;
  }
  
  public final BroadcastMsg$Builder AdminId(Integer adminId)
  {
    AdminId = adminId;
    return this;
  }
  
  public final BroadcastMsg$Builder Message(ByteString message)
  {
    Message = message;
    return this;
  }
  
  @Override
  public final BroadcastMsg build()
  {
    // Throws before construction when SubChannelId or AdminId is still null, since the message
    // marks both as REQUIRED. Message may stay null.
    checkRequiredFields();
    return new BroadcastMsg(this);
  }
  
  public final BroadcastMsg$Builder SubChannelId(Integer subChannelId)
  {
    SubChannelId = subChannelId;
    return this;
  }
}
