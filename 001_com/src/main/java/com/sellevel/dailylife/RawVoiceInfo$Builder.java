/*
 * Builder for RawVoiceInfo carrying a single int32 voice_length; build() passes itself to the
 * message constructor, and the copy constructor seeds the value from an existing message, or
 * leaves it null when given null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawVoiceInfo$Builder extends Message.Builder<RawVoiceInfo> {

  public Integer voice_length;

  public RawVoiceInfo$Builder() {
  }

  public RawVoiceInfo$Builder(RawVoiceInfo message) {
    super(message);
    if (message == null) return;
    this.voice_length = message.voice_length;
  }

  public final RawVoiceInfo$Builder voice_length(Integer voice_length) {
    this.voice_length = voice_length;
    return this;
  }

  @Override
  public final RawVoiceInfo build() {
    return new RawVoiceInfo(this);
  }
}
