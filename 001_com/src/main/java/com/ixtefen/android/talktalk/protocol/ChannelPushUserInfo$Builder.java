/*
 * Assembles a ChannelPushUserInfo from an int type plus two optional nested messages, one for
 * spender details and one for user details. build() checks that the REQUIRED Type is set and
 * passes this builder to the message constructor. The copy constructor takes the nested messages
 * by reference; their fields are final.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelPushUserInfo$Builder extends Message.Builder<ChannelPushUserInfo>
{
  public ChannelPushUserInfo$ChannelSpenderInfo SpenderInfo;
  public Integer Type;
  public ChannelPushUserInfo$ChannelUseInfo UserInfo;

  public ChannelPushUserInfo$Builder()
  {
  }

  public ChannelPushUserInfo$Builder(ChannelPushUserInfo info)
  {
    super(info);
    // A null info leaves all three fields null.
    if (info != null)
    {
      this.Type = info.Type;
      this.SpenderInfo = info.SpenderInfo;
      this.UserInfo = info.UserInfo;
    }
  }

  public final ChannelPushUserInfo$Builder Type(Integer type)
  {
    this.Type = type;
    return this;
  }

  public final ChannelPushUserInfo$Builder SpenderInfo(ChannelPushUserInfo$ChannelSpenderInfo spenderInfo)
  {
    this.SpenderInfo = spenderInfo;
    return this;
  }

  public final ChannelPushUserInfo$Builder UserInfo(ChannelPushUserInfo$ChannelUseInfo userInfo)
  {
    this.UserInfo = userInfo;
    return this;
  }

  @Override
  public final ChannelPushUserInfo build()
  {
    // Only Type is REQUIRED here, so either nested message may be absent; a null Type throws
    // IllegalStateException.
    checkRequiredFields();
    return new ChannelPushUserInfo(this);
  }
}
