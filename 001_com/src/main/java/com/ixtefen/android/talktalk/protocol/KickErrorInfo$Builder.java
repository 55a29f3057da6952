/*
 * Mutable builder for KickErrorInfo with chained setters for ChannelId, ChildId and ExpiredDate.
 * build() checks required fields and then passes the builder to KickErrorInfo's package-private
 * constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class KickErrorInfo$Builder extends Message.Builder<KickErrorInfo> {

  public Integer ChannelId;
  public Integer ChildId;
  public Integer ExpiredDate;

  public KickErrorInfo$Builder(final KickErrorInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.ChannelId = message.ChannelId;
    this.ChildId = message.ChildId;
    this.ExpiredDate = message.ExpiredDate;
  }

  public KickErrorInfo$Builder() {
  }

  public KickErrorInfo$Builder ChannelId(final Integer channelId) {
    this.ChannelId = channelId;
    return this;
  }

  public KickErrorInfo$Builder ChildId(final Integer childId) {
    this.ChildId = childId;
    return this;
  }

  public KickErrorInfo$Builder ExpiredDate(final Integer expiredDate) {
    this.ExpiredDate = expiredDate;
    return this;
  }

  @Override
  public KickErrorInfo build() {
    // All three fields are REQUIRED in KickErrorInfo, so leaving any of them null stops the build
    // here.
    checkRequiredFields();
    return new KickErrorInfo(this);
  }
}
