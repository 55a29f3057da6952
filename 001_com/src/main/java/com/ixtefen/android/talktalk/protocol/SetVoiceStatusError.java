/*
 * Immutable protobuf message reporting a voice status error: a status value, a reason from
 * SetVoiceStatusError$ErrorType, and an optional request id. Status and Error are REQUIRED and are
 * checked when built through SetVoiceStatusError$Builder. The public constructor assigns its
 * arguments as given.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetVoiceStatusError extends Message {

  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_STATUS = 0;
  /**
   * When Error is absent, the field itself stays null, and UnknownError is the value to assume.
   */
  public static final SetVoiceStatusError$ErrorType DEFAULT_ERROR = SetVoiceStatusError$ErrorType.UnknownError;
  public static final Integer DEFAULT_REQUESTID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer Status;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.ENUM)
  public final SetVoiceStatusError$ErrorType Error;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer RequestId;

  public SetVoiceStatusError(Integer Status, SetVoiceStatusError$ErrorType Error,
                             Integer RequestId) {
      this(new SetVoiceStatusError$Builder(), Status, Error, RequestId);
  }

  SetVoiceStatusError(SetVoiceStatusError$Builder builder, Integer Status, SetVoiceStatusError$ErrorType Error,
                             Integer RequestId) {
      super(builder);
    this.Status = Status;
    this.Error = Error;
    this.RequestId = RequestId;
  }

  SetVoiceStatusError(SetVoiceStatusError$Builder builder) {
      this(builder, builder.Status, builder.Error, builder.RequestId);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SetVoiceStatusError)) {
      return false;
    }
    SetVoiceStatusError o2 = (SetVoiceStatusError) o;
    // All three fields must match, compared null-safely.
    return equals(Status, o2.Status) && equals(Error, o2.Error) && equals(RequestId, o2.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // E.g. Status 1, Error null, RequestId 2: 1, then 1*37+0 = 37, then 37*37+2 = 1371. Enum
      // hashes are identity-based, so a set Error can give different values across JVM runs.
      result = Status != null ? Status.hashCode() : 0;
      result = result * 37 + (Error != null ? Error.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
