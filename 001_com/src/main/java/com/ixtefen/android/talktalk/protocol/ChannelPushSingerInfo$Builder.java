/*
 * Holds a user id and optional mission bytes for a ChannelPushSingerInfo, set through chained
 * setters. build() checks the REQUIRED field and passes this builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChannelPushSingerInfo$Builder extends Message.Builder<ChannelPushSingerInfo>
{
  public ByteString Mission;
  public Integer UserId;

  public ChannelPushSingerInfo$Builder()
  {
  }

  public ChannelPushSingerInfo$Builder(ChannelPushSingerInfo info)
  {
    super(info);
    // A null info leaves both fields null.
    if (info != null)
    {
      this.UserId = info.UserId;
      this.Mission = info.Mission;
    }
  }

  public final ChannelPushSingerInfo$Builder UserId(Integer userId)
  {
    this.UserId = userId;
    return this;
  }

  public final ChannelPushSingerInfo$Builder Mission(ByteString mission)
  {
    this.Mission = mission;
    return this;
  }

  @Override
  public final ChannelPushSingerInfo build()
  {
    // Only UserId is REQUIRED on the message, so a missing Mission passes this check, while a null
    // UserId throws IllegalStateException.
    checkRequiredFields();
    return new ChannelPushSingerInfo(this);
  }
}
