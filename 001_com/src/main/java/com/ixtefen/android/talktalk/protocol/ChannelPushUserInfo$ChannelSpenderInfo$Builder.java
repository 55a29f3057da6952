/*
 * Collects a spender's user id, level, exp, next exp, name, nickname and icon through chained
 * setters, in any order. build() checks the four REQUIRED int fields and passes the builder to
 * ChannelPushUserInfo$ChannelSpenderInfo, whose constructor reads each field. The finished message
 * goes into ChannelPushUserInfo$Builder.SpenderInfo.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelPushUserInfo$ChannelSpenderInfo$Builder extends Message.Builder<ChannelPushUserInfo$ChannelSpenderInfo>
{
  public Integer Exp;
  public String Icon;
  public Integer Level;
  public String Name;
  public String Nickname;
  public Integer NextExp;
  public Integer UserId;

  public ChannelPushUserInfo$ChannelSpenderInfo$Builder()
  {
  }

  public ChannelPushUserInfo$ChannelSpenderInfo$Builder(ChannelPushUserInfo$ChannelSpenderInfo info)
  {
    super(info);
    // A null info leaves every field null, so all four required ints must then be set before
    // build().
    if (info != null)
    {
      this.UserId = info.UserId;
      this.Level = info.Level;
      this.Exp = info.Exp;
      this.NextExp = info.NextExp;
      this.Name = info.Name;
      this.Nickname = info.Nickname;
      this.Icon = info.Icon;
    }
  }

  public final ChannelPushUserInfo$ChannelSpenderInfo$Builder UserId(Integer userId)
  {
    this.UserId = userId;
    return this;
  }

  public final ChannelPushUserInfo$ChannelSpenderInfo$Builder Level(Integer level)
  {
    this.Level = level;
    return this;
  }

  public final ChannelPushUserInfo$ChannelSpenderInfo$Builder Exp(Integer exp)
  {
    this.Exp = exp;
    return this;
  }

  public final ChannelPushUserInfo$ChannelSpenderInfo$Builder NextExp(Integer nextExp)
  {
    this.NextExp = nextExp;
    return this;
  }

  public final ChannelPushUserInfo$ChannelSpenderInfo$Builder Name(String name)
  {
    this.Name = name;
    return this;
  }

  public final ChannelPushUserInfo$ChannelSpenderInfo$Builder Nickname(String nickname)
  {
    this.Nickname = nickname;
    return this;
  }

  public final ChannelPushUserInfo$ChannelSpenderInfo$Builder Icon(String icon)
  {
    this.Icon = icon;
    return this;
  }

  @Override
  public final ChannelPushUserInfo$ChannelSpenderInfo build()
  {
    // Throws IllegalStateException if any of UserId, Level, Exp or NextExp is null. Name, Nickname
    // and Icon are optional and may stay unset.
    checkRequiredFields();
    return new ChannelPushUserInfo$ChannelSpenderInfo(this);
  }
}
