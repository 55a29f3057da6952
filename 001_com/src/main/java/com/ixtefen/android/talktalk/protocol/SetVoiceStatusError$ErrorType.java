/*
 * Error reasons for the message below, each mapped to the integer sent on the wire. UnknownError
 * uses 0 and is the message's default.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum SetVoiceStatusError$ErrorType implements ProtoEnum {
  UnknownError(0),
  MaxConcurrentSpeakers(1),
  Banned(2),
  ModeRestriction(3);

  private final int value;

  private SetVoiceStatusError$ErrorType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
