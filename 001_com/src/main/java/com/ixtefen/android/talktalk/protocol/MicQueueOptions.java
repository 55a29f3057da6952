/*
 * Immutable Wire message holding two optional flags, CanQueue and CanMic, and an optional int32
 * MicQueueSpeakSize. Instances come from MicQueueOptions$Builder or from the public constructor.
 * Equality and hashing compare all three fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MicQueueOptions extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Readers can fall back on these defaults when a field is null. Nothing in this class assigns
   * them to the fields.
   */
  public static final Boolean DEFAULT_CANQUEUE = true;
  public static final Boolean DEFAULT_CANMIC = true;
  public static final Integer DEFAULT_MICQUEUESPEAKSIZE = 1;

  @ProtoField(tag = 1, type = Message.Datatype.BOOL)
  public final Boolean CanQueue;

  @ProtoField(tag = 2, type = Message.Datatype.BOOL)
  public final Boolean CanMic;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer MicQueueSpeakSize;

  /**
   * The fresh empty builder only satisfies the Message superclass constructor. The field values
   * come from the arguments.
   */
  public MicQueueOptions(Boolean CanQueue, Boolean CanMic, Integer MicQueueSpeakSize) {
      this(new MicQueueOptions$Builder(), CanQueue, CanMic, MicQueueSpeakSize);
  }

  MicQueueOptions(MicQueueOptions$Builder builder, Boolean CanQueue, Boolean CanMic, Integer MicQueueSpeakSize) {
      super(builder);
    this.CanQueue = CanQueue;
    this.CanMic = CanMic;
    this.MicQueueSpeakSize = MicQueueSpeakSize;
  }

  MicQueueOptions(MicQueueOptions$Builder builder) {
      this(builder, builder.CanQueue, builder.CanMic, builder.MicQueueSpeakSize);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MicQueueOptions)) return false;
    MicQueueOptions o = (MicQueueOptions) other;
    return equals(CanQueue, o.CanQueue)
        && equals(CanMic, o.CanMic)
        && equals(MicQueueSpeakSize, o.MicQueueSpeakSize);
  }

  @Override
  public final int hashCode() {
    // The result is cached in the inherited hashCode field. A computed 0 looks the same as "not
    // cached", so it is recomputed on every call. For true, true, 1: Boolean true hashes to 1231,
    // then 1231*37+1231 = 46778, then 46778*37+1 = 1730787.
    int result = hashCode;
    if (result == 0) {
      result = CanQueue != null ? CanQueue.hashCode() : 0;
      result = result * 37 + (CanMic != null ? CanMic.hashCode() : 0);
      result = result * 37 + (MicQueueSpeakSize != null ? MicQueueSpeakSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
