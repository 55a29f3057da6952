/*
 * Immutable message reporting an admin id and a target subchannel id, both required signed
 * integers, under tags 1 and 2. The public constructor and the builder path meet in one package
 * constructor. equals and hashCode use the two ids in tag order, and the hash is cached in the
 * inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MoveUserResult extends Message {

  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_ADMINID = 0;
  public static final Integer DEFAULT_TOSUBCHANNELID = 0;

  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer AdminId;
  
  @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer ToSubChannelId;

  /**
   * Arguments pass straight through without checkRequiredFields, so nulls are stored despite the
   * REQUIRED labels.
   */
  public MoveUserResult(Integer adminId, Integer toSubChannelId) {
      this(new MoveUserResult$Builder(), adminId, toSubChannelId);
  }

  MoveUserResult(MoveUserResult$Builder builder, Integer adminId, Integer toSubChannelId) {
      super(builder);
    this.AdminId = adminId;
    this.ToSubChannelId = toSubChannelId;
  }

  /**
   * Package-private so only the builder in this package constructs through it; unknown fields
   * carry over via super(builder).
   */
  MoveUserResult(MoveUserResult$Builder builder) {
      this(builder, builder.AdminId, builder.ToSubChannelId);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MoveUserResult)) return false;
    MoveUserResult o = (MoveUserResult) other;
    return equals(AdminId, o.AdminId)
        && equals(ToSubChannelId, o.ToSubChannelId)
        ;
  }

  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: AdminId 2 and ToSubChannelId 5 give 2*37 + 5 = 79; a null id counts as 0.
      result = AdminId != null ? AdminId.hashCode() : 0;
      result = result * 37 + (ToSubChannelId != null ? ToSubChannelId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
