/*
 * Holds a user id and optional extra bytes for a ChannelPushUserInfo$ChannelUseInfo, set through
 * chained setters. build() checks the REQUIRED id and hands this builder to the message
 * constructor. The result goes into ChannelPushUserInfo$Builder.UserInfo.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChannelPushUserInfo$ChannelUseInfo$Builder extends Message.Builder<ChannelPushUserInfo$ChannelUseInfo>
{
  public ByteString ExtraData;
  public Integer UserId;

  public ChannelPushUserInfo$ChannelUseInfo$Builder()
  {
  }

  public ChannelPushUserInfo$ChannelUseInfo$Builder(ChannelPushUserInfo$ChannelUseInfo info)
  {
    super(info);
    // A null info leaves both fields null.
    if (info != null)
    {
      this.UserId = info.UserId;
      this.ExtraData = info.ExtraData;
    }
  }

  public final ChannelPushUserInfo$ChannelUseInfo$Builder UserId(Integer userId)
  {
    this.UserId = userId;
    return this;
  }

  public final ChannelPushUserInfo$ChannelUseInfo$Builder ExtraData(ByteString extraData)
  {
    this.ExtraData = extraData;
    return this;
  }

  @Override
  public final ChannelPushUserInfo$ChannelUseInfo build()
  {
    // Only UserId is REQUIRED, so a missing ExtraData passes, while a null UserId throws
    // IllegalStateException.
    checkRequiredFields();
    return new ChannelPushUserInfo$ChannelUseInfo(this);
  }
}
