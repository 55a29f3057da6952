/*
 * Builder for SetVoiceStatusError. Status, Error and RequestId are set by chained setters or
 * copied from an existing message. build() then checks the required fields and creates the
 * immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SetVoiceStatusError$Builder extends Message.Builder<SetVoiceStatusError> {

  public Integer Status;
  public SetVoiceStatusError$ErrorType Error;
  public Integer RequestId;

  public SetVoiceStatusError$Builder() {
  }

  public SetVoiceStatusError$Builder(SetVoiceStatusError message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Status = message.Status;
    this.Error = message.Error;
    this.RequestId = message.RequestId;
  }

  public final SetVoiceStatusError$Builder Status(Integer Status) {
    this.Status = Status;
    return this;
  }

  public final SetVoiceStatusError$Builder Error(SetVoiceStatusError$ErrorType Error) {
    this.Error = Error;
    return this;
  }

  public final SetVoiceStatusError$Builder RequestId(Integer RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final SetVoiceStatusError build() {
    // Status and Error are REQUIRED, so checkRequiredFields throws IllegalStateException if either
    // is still null. RequestId may stay null.
    checkRequiredFields();
    return new SetVoiceStatusError(this);
  }
}
