/*
 * Immutable protobuf message pairing a required sub-channel id with an optional admin id, both
 * signed INT32 on the wire. It is created by SetAsEntryResult$Builder, which checks the required
 * field, or by the public constructor, which stores its arguments as given. Equality and the
 * cached hash cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAsEntryResult extends Message {

  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final Integer DEFAULT_ADMINID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer SubChannelId;

  /**
   * Optional field, left null when absent. DEFAULT_ADMINID is the value to assume in that case.
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer AdminId;

  public SetAsEntryResult(Integer SubChannelId, Integer AdminId) {
      this(new SetAsEntryResult$Builder(), SubChannelId, AdminId);
  }

  SetAsEntryResult(SetAsEntryResult$Builder builder, Integer SubChannelId, Integer AdminId) {
      super(builder);
    this.SubChannelId = SubChannelId;
    this.AdminId = AdminId;
  }

  SetAsEntryResult(SetAsEntryResult$Builder builder) {
      this(builder, builder.SubChannelId, builder.AdminId);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SetAsEntryResult)) {
      return false;
    }
    SetAsEntryResult o2 = (SetAsEntryResult) o;
    return equals(SubChannelId, o2.SubChannelId) && equals(AdminId, o2.AdminId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      // E.g. SubChannelId 3 and AdminId 5 hash to 3*37+5 = 116. A null AdminId adds 0.
      result = result * 37 + (AdminId != null ? AdminId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
