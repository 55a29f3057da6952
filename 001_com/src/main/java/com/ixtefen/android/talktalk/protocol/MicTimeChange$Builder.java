/*
 * Collects the sub-channel id, mic time, user id and admin id for a mic-time change, then builds
 * an immutable MicTimeChange.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MicTimeChange$Builder extends Message.Builder<MicTimeChange> {

  public Integer SubChannelId;
  public Integer MicTime;
  public Integer UserId;
  public Integer AdminId;

  public MicTimeChange$Builder() {
  }

  /**
   * Copies all four values from an existing message. A null message leaves every field null, and
   * build would then reject the builder.
   */
  public MicTimeChange$Builder(MicTimeChange message) {
    super(message);
    if (message == null) return;
    this.SubChannelId = message.SubChannelId;
    this.MicTime = message.MicTime;
    this.UserId = message.UserId;
    this.AdminId = message.AdminId;
  }

  public final MicTimeChange$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final MicTimeChange$Builder MicTime(Integer MicTime) {
    this.MicTime = MicTime;
    return this;
  }

  public final MicTimeChange$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final MicTimeChange$Builder AdminId(Integer AdminId) {
    this.AdminId = AdminId;
    return this;
  }

  @Override
  public final MicTimeChange build() {
    // All four fields are required, so build throws when any is null. For example, a builder with
    // only MicTime set is rejected here.
    checkRequiredFields();
    return new MicTimeChange(this);
  }
}
