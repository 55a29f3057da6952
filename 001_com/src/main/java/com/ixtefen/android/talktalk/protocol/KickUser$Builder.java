/*
 * Mutable builder for KickUser. Each setter stores its argument and returns this for chaining, and
 * the copy constructor fills all four fields from a message. build() checks required fields before
 * KickUser's package-private constructor reads them.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class KickUser$Builder extends Message.Builder<KickUser> {

  public Integer UserId;
  public Integer SubChannelId;
  public Integer Duration;
  public String Reason;

  public KickUser$Builder(final KickUser message) {
    super(message);
    // A null message leaves every field null.
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.SubChannelId = message.SubChannelId;
    this.Duration = message.Duration;
    this.Reason = message.Reason;
  }

  public KickUser$Builder() {
  }

  public KickUser$Builder UserId(final Integer userId) {
    this.UserId = userId;
    return this;
  }

  public KickUser$Builder SubChannelId(final Integer subChannelId) {
    this.SubChannelId = subChannelId;
    return this;
  }

  public KickUser$Builder Duration(final Integer duration) {
    this.Duration = duration;
    return this;
  }

  public KickUser$Builder Reason(final String reason) {
    this.Reason = reason;
    return this;
  }

  @Override
  public KickUser build() {
    // UserId, SubChannelId and Duration are REQUIRED; Reason may stay null.
    checkRequiredFields();
    return new KickUser(this);
  }
}
