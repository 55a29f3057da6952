/*
 * Collects a user id and expiry through chained setters, each returning this builder, for a
 * ChannelMuteIdTab. build() then checks the REQUIRED fields and passes this builder to the message
 * constructor, which reads both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelMuteIdTab$Builder extends Message.Builder<ChannelMuteIdTab>
{
  public Integer Expiry;
  public Integer UserId;

  public ChannelMuteIdTab$Builder()
  {
  }

  public ChannelMuteIdTab$Builder(ChannelMuteIdTab tab)
  {
    super(tab);
    // A null tab leaves an empty builder with both fields null.
    if (tab != null)
    {
      this.UserId = tab.UserId;
      this.Expiry = tab.Expiry;
    }
  }

  public final ChannelMuteIdTab$Builder UserId(Integer userId)
  {
    this.UserId = userId;
    return this;
  }

  public final ChannelMuteIdTab$Builder Expiry(Integer expiry)
  {
    this.Expiry = expiry;
    return this;
  }

  @Override
  public final ChannelMuteIdTab build()
  {
    // Wire throws IllegalStateException here when UserId or Expiry is still null, since the
    // message tags both REQUIRED.
    checkRequiredFields();
    return new ChannelMuteIdTab(this);
  }
}
