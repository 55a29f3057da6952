/*
 * Collects the three optional queue and mic settings one field at a time, then build() turns them
 * into an immutable MicQueueOptions.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MicQueueOptions$Builder extends Message.Builder<MicQueueOptions> {

  public Boolean CanQueue;
  public Boolean CanMic;
  public Integer MicQueueSpeakSize;

  public MicQueueOptions$Builder() {
  }

  /**
   * Copies every field from an existing message so that one setting can be changed and the result
   * rebuilt. A null message leaves all three fields null.
   */
  public MicQueueOptions$Builder(MicQueueOptions message) {
    super(message);
    if (message == null) return;
    this.CanQueue = message.CanQueue;
    this.CanMic = message.CanMic;
    this.MicQueueSpeakSize = message.MicQueueSpeakSize;
  }

  public final MicQueueOptions$Builder CanQueue(Boolean CanQueue) {
    this.CanQueue = CanQueue;
    return this;
  }

  public final MicQueueOptions$Builder CanMic(Boolean CanMic) {
    this.CanMic = CanMic;
    return this;
  }

  public final MicQueueOptions$Builder MicQueueSpeakSize(Integer MicQueueSpeakSize) {
    this.MicQueueSpeakSize = MicQueueSpeakSize;
    return this;
  }

  @Override
  public final MicQueueOptions build() {
    return new MicQueueOptions(this);
  }
}
