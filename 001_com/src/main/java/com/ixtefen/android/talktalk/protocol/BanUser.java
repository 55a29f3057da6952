/*
 * Holds an immutable protocol message of six fields: four labelled REQUIRED (UserId, BanType,
 * Duration, Reason) and two optional (Memo, SubChannelId). Values arrive either through
 * BanUser$Builder.build(), which checks the required fields first, or through the public
 * constructor, which does not. Equality and the cached hash cover only these six fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BanUser extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * No constructor assigns these defaults, so a field left unset is stored as null rather than
   * taking one of these values.
   */
  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_BANTYPE = 0;
  public static final Integer DEFAULT_DURATION = 0;
  public static final String DEFAULT_REASON = "";
  public static final String DEFAULT_MEMO = "";
  public static final Integer DEFAULT_SUBCHANNELID = 0;

  /**
   * Tags, not declaration order, identify fields on the wire: UserId is 1, Duration 2, Reason 3
   * and BanType 4. Changing a tag breaks exchange with peers that use the old numbering.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer BanType;

  @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer Duration;

  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String Reason;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String Memo;

  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer SubChannelId;

  /**
   * Wraps a fresh empty builder only to satisfy the package constructor. No required-field check
   * runs on this path, so null REQUIRED fields get through.
   */
  public BanUser(Integer UserId, Integer BanType, Integer Duration, String Reason, String Memo, Integer SubChannelId) {
      this(new BanUser$Builder(), UserId, BanType, Duration, Reason, Memo, SubChannelId);
  }

  BanUser(BanUser$Builder builder, Integer UserId, Integer BanType, Integer Duration, String Reason, String Memo, Integer SubChannelId) {
      super(builder);
    this.UserId = UserId;
    this.BanType = BanType;
    this.Duration = Duration;
    this.Reason = Reason;
    this.Memo = Memo;
    this.SubChannelId = SubChannelId;
  }

  /**
   * Keeps the builder's unknown fields by way of super(builder), so fields this class does not declare
   * survive a round trip.
   */
  BanUser(BanUser$Builder builder) {
      this(builder, builder.UserId, builder.BanType, builder.Duration, builder.Reason, builder.Memo, builder.SubChannelId);
  }

  /**
   * Only the six declared fields are compared, so two messages that differ only in unknown fields
   * carried from a builder are equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BanUser)) return false;
    BanUser o2 = (BanUser) o;
    return equals(UserId, o2.UserId)
        && equals(BanType, o2.BanType)
        && equals(Duration, o2.Duration)
        && equals(Reason, o2.Reason)
        && equals(Memo, o2.Memo)
        && equals(SubChannelId, o2.SubChannelId);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. For
    // example, UserId 1, BanType 1, Duration 0 and the rest null gives 1, 38, 1406, 52022,
    // 1924814, 71218118.
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 0;
      result = result * 37 + (BanType != null ? BanType.hashCode() : 0);
      result = result * 37 + (Duration != null ? Duration.hashCode() : 0);
      result = result * 37 + (Reason != null ? Reason.hashCode() : 0);
      result = result * 37 + (Memo != null ? Memo.hashCode() : 0);
      result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
