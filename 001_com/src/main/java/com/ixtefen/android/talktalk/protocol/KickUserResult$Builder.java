/*
 * Mutable builder for KickUserResult. Its five public fields are set through chained setters or
 * copied from an existing message. build() then checks required fields and passes the builder to
 * KickUserResult's package-private constructor, which reads each field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class KickUserResult$Builder extends Message.Builder<KickUserResult> {

  public Integer UserId;
  public Integer SubChannelId;
  public Integer ExpiredDate;
  public String Reason;
  public Integer AdminId;

  public KickUserResult$Builder(final KickUserResult message) {
    super(message);
    // With a null message, the base builder still receives it and every field stays null.
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.SubChannelId = message.SubChannelId;
    this.ExpiredDate = message.ExpiredDate;
    this.Reason = message.Reason;
    this.AdminId = message.AdminId;
  }

  public KickUserResult$Builder() {
  }

  public KickUserResult$Builder UserId(final Integer userId) {
    this.UserId = userId;
    return this;
  }

  public KickUserResult$Builder SubChannelId(final Integer subChannelId) {
    this.SubChannelId = subChannelId;
    return this;
  }

  public KickUserResult$Builder ExpiredDate(final Integer expiredDate) {
    this.ExpiredDate = expiredDate;
    return this;
  }

  public KickUserResult$Builder Reason(final String reason) {
    this.Reason = reason;
    return this;
  }

  public KickUserResult$Builder AdminId(final Integer adminId) {
    this.AdminId = adminId;
    return this;
  }

  @Override
  public KickUserResult build() {
    // UserId, SubChannelId and ExpiredDate are REQUIRED; Reason and AdminId may be left null.
    checkRequiredFields();
    return new KickUserResult(this);
  }
}
