/*
 * Immutable protobuf message with required int32 UserId and SubChannelId, a required uint32
 * ExpiredDate, and optional Reason and AdminId fields. Values arrive either through
 * KickUserResult$Builder, whose build() validates required fields, or through the public
 * five-argument constructor, which does not. Both routes set the fields in the private
 * constructor. equals compares all five fields, and hashCode folds them with a multiplier of 37,
 * caching the result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KickUserResult extends Message {

  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final Integer DEFAULT_EXPIREDDATE = 0;
  public static final String DEFAULT_REASON = "";
  public static final Integer DEFAULT_ADMINID = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
  public final Integer UserId;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
  public final Integer SubChannelId;

  /**
   * A signed Integer holds this UINT32, so wire values above Integer.MAX_VALUE read as negative.
   */
  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 3)
  public final Integer ExpiredDate;

  @ProtoField(type = Message.Datatype.STRING, tag = 4)
  public final String Reason;

  @ProtoField(type = Message.Datatype.INT32, tag = 5)
  public final Integer AdminId;

  public KickUserResult(final Integer userId, final Integer subChannelId, final Integer expiredDate,
      final String reason, final Integer adminId) {
      // The new builder is empty and exists only so the base constructor has a builder.
      this(new KickUserResult$Builder(), userId, subChannelId, expiredDate, reason, adminId);
  }

  private KickUserResult(KickUserResult$Builder builder, final Integer userId, final Integer subChannelId, final Integer expiredDate,
      final String reason, final Integer adminId) {
      super(builder);
    this.UserId = userId;
    this.SubChannelId = subChannelId;
    this.ExpiredDate = expiredDate;
    this.Reason = reason;
    this.AdminId = adminId;
  }

  KickUserResult(final KickUserResult$Builder builder) {
    this(builder, builder.UserId, builder.SubChannelId, builder.ExpiredDate, builder.Reason, builder.AdminId);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof KickUserResult)) {
      return false;
    }

    final KickUserResult that = (KickUserResult) obj;
    // Each field is compared through the base class's equals helper. A null argument already
    // returned false at the instanceof test.
    return equals(this.UserId, that.UserId)
        && equals(this.SubChannelId, that.SubChannelId)
        && equals(this.ExpiredDate, that.ExpiredDate)
        && equals(this.Reason, that.Reason)
        && equals(this.AdminId, that.AdminId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 0;
      result = 37 * result + (SubChannelId != null ? SubChannelId.hashCode() : 0);
      result = 37 * result + (ExpiredDate != null ? ExpiredDate.hashCode() : 0);
      result = 37 * result + (Reason != null ? Reason.hashCode() : 0);
      // Example: UserId 1, SubChannelId 2, ExpiredDate 0, a null Reason and AdminId 4 give 1, then
      // 39, then 1443, then 53391, then 1975471.
      result = 37 * result + (AdminId != null ? AdminId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
