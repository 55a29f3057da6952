/*
 * Immutable Wire message carrying a MicTime value for one user in a sub-channel, together with the
 * admin id. All four int32 fields are required. The builder path checks the required fields before
 * constructing. The public constructor takes its values as given.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MicTimeChange extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SUBCHANNELID = 0;
  /**
   * These defaults of 0 are reference values for unset fields. Nothing in this class assigns them
   * to the fields.
   */
  public static final Integer DEFAULT_MICTIME = 0;
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_ADMINID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer SubChannelId;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer MicTime;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
  public final Integer UserId;

  @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
  public final Integer AdminId;

  /**
   * The empty builder only feeds the superclass. No required-field check runs on this path.
   */
  public MicTimeChange(Integer SubChannelId, Integer MicTime, Integer UserId, Integer AdminId) {
      this(new MicTimeChange$Builder(), SubChannelId, MicTime, UserId, AdminId);
  }

  MicTimeChange(MicTimeChange$Builder builder, Integer SubChannelId, Integer MicTime, Integer UserId, Integer AdminId) {
      super(builder);
    this.SubChannelId = SubChannelId;
    this.MicTime = MicTime;
    this.UserId = UserId;
    this.AdminId = AdminId;
  }

  MicTimeChange(MicTimeChange$Builder builder) {
      this(builder, builder.SubChannelId, builder.MicTime, builder.UserId, builder.AdminId);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MicTimeChange)) return false;
    MicTimeChange o = (MicTimeChange) other;
    return equals(SubChannelId, o.SubChannelId)
        && equals(MicTime, o.MicTime)
        && equals(UserId, o.UserId)
        && equals(AdminId, o.AdminId);
  }

  @Override
  public final int hashCode() {
    // Folds the four Integers with multiplier 37 in field order. For ids 1, 30, 7 and 9: 1*37+30 =
    // 67, then 67*37+7 = 2486, then 2486*37+9 = 91991. The result is cached in the inherited
    // field, and a result of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      result = result * 37 + (MicTime != null ? MicTime.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (AdminId != null ? AdminId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
