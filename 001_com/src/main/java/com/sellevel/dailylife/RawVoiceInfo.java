/*
 * Immutable one-field message holding an int32 voice_length, equal to another RawVoiceInfo when
 * both lengths match or both are null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawVoiceInfo extends Message {

  public static final Integer DEFAULT_VOICE_LENGTH = 0;

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public final Integer voice_length;

  RawVoiceInfo(RawVoiceInfo$Builder builder) {
    super(builder);
    this.voice_length = builder.voice_length;
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RawVoiceInfo)) return false;
    RawVoiceInfo o = (RawVoiceInfo) other;
    return equals(voice_length, o.voice_length);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // The hash is just the Integer's hash, so a length of 5 gives 5; a null or 0 length gives 0,
    // which is recomputed on every call.
    return result != 0 ? result : (hashCode = voice_length != null ? voice_length.hashCode() : 0);
  }
}
