/*
 * Chainable holder for the six MobileChannel fields. Each setter stores its argument and returns
 * the same builder. build() passes the builder to the MobileChannel constructor, which reads the
 * fields back. The copy constructor seeds the builder from an existing message, so a few fields
 * can be changed before building again.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MobileChannel$Builder extends Message.Builder<MobileChannel> {

  public Integer channelid;
  public Integer subchannelid;
  public String title;
  public Long icon;
  public String region;
  public String avatar_url;

  public MobileChannel$Builder() {
  }

  /**
   * With a null message, every field keeps its null starting value, as with the no-argument
   * constructor.
   */
  public MobileChannel$Builder(MobileChannel message) {
    super(message);
    if (message == null) return;
    this.channelid = message.channelid;
    this.subchannelid = message.subchannelid;
    this.title = message.title;
    this.icon = message.icon;
    this.region = message.region;
    this.avatar_url = message.avatar_url;
  }

  public final MobileChannel$Builder channelid(Integer channelid) {
    this.channelid = channelid;
    return this;
  }

  public final MobileChannel$Builder subchannelid(Integer subchannelid) {
    this.subchannelid = subchannelid;
    return this;
  }

  public final MobileChannel$Builder title(String title) {
    this.title = title;
    return this;
  }

  public final MobileChannel$Builder icon(Long icon) {
    this.icon = icon;
    return this;
  }

  public final MobileChannel$Builder region(String region) {
    this.region = region;
    return this;
  }

  public final MobileChannel$Builder avatar_url(String avatar_url) {
    this.avatar_url = avatar_url;
    return this;
  }

  @Override
  public final MobileChannel build() {
    // Throws when any field labelled REQUIRED on MobileChannel is still null. All six are
    // REQUIRED, so every setter must be called before building.
    checkRequiredFields();
    return new MobileChannel(this);
  }
}
