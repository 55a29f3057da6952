/*
 * Gathers a channel id and a user count through chained setters, then build() checks both REQUIRED
 * fields and hands the builder to ChannelNumInfo, whose constructor reads the two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelNumInfo$Builder extends Message.Builder<ChannelNumInfo>
{
  public Integer ChannelId;
  public Integer UserNum;

  public ChannelNumInfo$Builder()
  {
  }

  public ChannelNumInfo$Builder(ChannelNumInfo info)
  {
    super(info);
    // A null info leaves both fields null.
    if (info != null)
    {
      this.ChannelId = info.ChannelId;
      this.UserNum = info.UserNum;
    }
  }

  public final ChannelNumInfo$Builder ChannelId(Integer channelId)
  {
    this.ChannelId = channelId;
    return this;
  }

  public final ChannelNumInfo$Builder UserNum(Integer userNum)
  {
    this.UserNum = userNum;
    return this;
  }

  @Override
  public final ChannelNumInfo build()
  {
    // Throws IllegalStateException when ChannelId or UserNum is unset, as both are tagged
    // REQUIRED.
    checkRequiredFields();
    return new ChannelNumInfo(this);
  }
}
