/*
 * Immutable protobuf message holding a single required sub-channel id. Equality and a cached hash
 * are based on that id alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAsEntrySubChannel extends Message {

  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_SUBCHANNELID = 0;

  /**
   * Marked REQUIRED for the wire format. The public constructor below stores its argument as
   * given.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer SubChannelId;

  public SetAsEntrySubChannel(Integer SubChannelId) {
      this(new SetAsEntrySubChannel$Builder(), SubChannelId);
  }

  SetAsEntrySubChannel(SetAsEntrySubChannel$Builder builder, Integer SubChannelId) {
      super(builder);
    this.SubChannelId = SubChannelId;
  }

  SetAsEntrySubChannel(SetAsEntrySubChannel$Builder builder) {
      this(builder, builder.SubChannelId);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SetAsEntrySubChannel)) {
      return false;
    }
    SetAsEntrySubChannel o2 = (SetAsEntrySubChannel) o;
    return equals(SubChannelId, o2.SubChannelId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With one field, the hash is just the id's hash, e.g. SubChannelId 7 gives 7. A null or 0
      // id yields 0, which is not cached, so it is recomputed on every call.
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
