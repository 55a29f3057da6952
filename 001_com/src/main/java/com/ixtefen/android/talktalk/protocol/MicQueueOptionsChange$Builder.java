/*
 * Gathers the sub-channel id, the new MicQueueOptions and the admin id, then builds an immutable
 * MicQueueOptionsChange.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MicQueueOptionsChange$Builder extends Message.Builder<MicQueueOptionsChange> {

  public Integer SubChannelId;
  public MicQueueOptions Options;
  public Integer AdminId;

  public MicQueueOptionsChange$Builder() {
  }

  /**
   * Copies all three fields from an existing message, and the Options reference is shared with it.
   * A null message leaves every field null.
   */
  public MicQueueOptionsChange$Builder(MicQueueOptionsChange message) {
    super(message);
    if (message == null) return;
    this.SubChannelId = message.SubChannelId;
    this.Options = message.Options;
    this.AdminId = message.AdminId;
  }

  public final MicQueueOptionsChange$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final MicQueueOptionsChange$Builder Options(MicQueueOptions Options) {
    this.Options = Options;
    return this;
  }

  public final MicQueueOptionsChange$Builder AdminId(Integer AdminId) {
    this.AdminId = AdminId;
    return this;
  }

  @Override
  public final MicQueueOptionsChange build() {
    // All three fields are required. If any is still null, build throws instead of returning a
    // message.
    checkRequiredFields();
    return new MicQueueOptionsChange(this);
  }
}
