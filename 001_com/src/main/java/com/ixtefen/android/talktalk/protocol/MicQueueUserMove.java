/*
 * Immutable Wire message recording an admin applying a UserQueueMoveAction to one user in a
 * sub-channel's mic queue. All four fields are required. Instances come from the builder, which
 * checks the required fields, or from the public constructor, which does not. Equality and hashing
 * cover all four fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MicQueueUserMove extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final Integer DEFAULT_USERID = 0;
  /**
   * Readers get QUEUE_MOVE_UP as the reference value when Action is unset. The field itself stays
   * null.
   */
  public static final UserQueueMoveAction DEFAULT_ACTION = UserQueueMoveAction.QUEUE_MOVE_UP;
  public static final Integer DEFAULT_ADMINID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer SubChannelId;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer UserId;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.ENUM)
  public final UserQueueMoveAction Action;

  @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
  public final Integer AdminId;

  public MicQueueUserMove(Integer SubChannelId, Integer UserId, UserQueueMoveAction Action,
      Integer AdminId) {
      this(new MicQueueUserMove$Builder(), SubChannelId, UserId, Action, AdminId);
  }

  MicQueueUserMove(MicQueueUserMove$Builder builder, Integer SubChannelId, Integer UserId, UserQueueMoveAction Action,
      Integer AdminId) {
      super(builder);
    this.SubChannelId = SubChannelId;
    this.UserId = UserId;
    this.Action = Action;
    this.AdminId = AdminId;
  }

  MicQueueUserMove(MicQueueUserMove$Builder builder) {
      this(builder, builder.SubChannelId, builder.UserId, builder.Action, builder.AdminId);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MicQueueUserMove)) return false;
    MicQueueUserMove o = (MicQueueUserMove) other;
    // Compares the fields one by one with the inherited null-safe helper, so two messages with the
    // same null fields are equal.
    return equals(SubChannelId, o.SubChannelId)
        && equals(UserId, o.UserId)
        && equals(Action, o.Action)
        && equals(AdminId, o.AdminId);
  }

  @Override
  public final int hashCode() {
    // Enum hashCode is identity-based, so this value can differ between runs even for equal
    // messages. It is cached after the first non-zero result.
    int result = hashCode;
    if (result == 0) {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (Action != null ? Action.hashCode() : 0);
      result = result * 37 + (AdminId != null ? AdminId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
