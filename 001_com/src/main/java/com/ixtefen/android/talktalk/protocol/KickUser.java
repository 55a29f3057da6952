/*
 * Immutable protobuf message with required int32 UserId, SubChannelId and Duration fields and an
 * optional Reason string. The public four-argument constructor and KickUser$Builder.build() both
 * end in the private constructor, which assigns the fields directly. Only the builder path runs
 * checkRequiredFields. equals and hashCode take all four fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KickUser extends Message {

  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  /**
   * Duration's default is 5, while every other numeric default here is 0.
   */
  public static final Integer DEFAULT_DURATION = 5;
  public static final String DEFAULT_REASON = "";

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers are the wire field numbers, so changing one breaks decoding against peers that use
   * the old number.
   */
  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
  public final Integer UserId;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
  public final Integer SubChannelId;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 3)
  public final Integer Duration;

  @ProtoField(type = Message.Datatype.STRING, tag = 4)
  public final String Reason;

  public KickUser(final Integer userId, final Integer subChannelId, final Integer duration,
      final String reason) {
      // The fresh builder only feeds the base constructor; no required-field check runs on this
      // path.
      this(new KickUser$Builder(), userId, subChannelId, duration, reason);
  }

  private KickUser(KickUser$Builder builder, final Integer userId, final Integer subChannelId, final Integer duration,
      final String reason) {
      super(builder);
    this.UserId = userId;
    this.SubChannelId = subChannelId;
    this.Duration = duration;
    this.Reason = reason;
  }

  KickUser(final KickUser$Builder builder) {
    this(builder, builder.UserId, builder.SubChannelId, builder.Duration, builder.Reason);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof KickUser)) {
      return false;
    }

    final KickUser that = (KickUser) obj;
    return equals(this.UserId, that.UserId)
        && equals(this.SubChannelId, that.SubChannelId)
        && equals(this.Duration, that.Duration)
        && equals(this.Reason, that.Reason);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 0;
      result = 37 * result + (SubChannelId != null ? SubChannelId.hashCode() : 0);
      result = 37 * result + (Duration != null ? Duration.hashCode() : 0);
      // Example: UserId 1, SubChannelId 2, Duration 5 and a null Reason give 1, then 39, then
      // 1448, then 53576. A null field adds 0 at its step.
      result = 37 * result + (Reason != null ? Reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
