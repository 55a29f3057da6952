/*
 * Immutable protobuf message carrying three required fields: int32 ChannelId, int32 ChildId and
 * uint32 ExpiredDate. The builder path and the public constructor both reach the private
 * constructor, which assigns the fields directly. equals compares all three fields, and hashCode
 * caches its value in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class KickErrorInfo extends Message {

  public static final Integer DEFAULT_CHANNELID = 0;
  public static final Integer DEFAULT_CHILDID = 0;
  public static final Integer DEFAULT_EXPIREDDATE = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
  public final Integer ChannelId;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 2)
  public final Integer ChildId;

  /**
   * The value is held as a signed Integer, so a UINT32 value over Integer.MAX_VALUE is seen as
   * negative.
   */
  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 3)
  public final Integer ExpiredDate;

  public KickErrorInfo(final Integer channelId, final Integer childId, final Integer expiredDate) {
      this(new KickErrorInfo$Builder(), channelId, childId, expiredDate);
  }

  private KickErrorInfo(KickErrorInfo$Builder builder, final Integer channelId, final Integer childId, final Integer expiredDate) {
      super(builder);
    this.ChannelId = channelId;
    this.ChildId = childId;
    this.ExpiredDate = expiredDate;
  }

  KickErrorInfo(final KickErrorInfo$Builder builder) {
    this(builder, builder.ChannelId, builder.ChildId, builder.ExpiredDate);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof KickErrorInfo)) {
      return false;
    }

    final KickErrorInfo that = (KickErrorInfo) obj;
    return equals(this.ChannelId, that.ChannelId)
        && equals(this.ChildId, that.ChildId)
        && equals(this.ExpiredDate, that.ExpiredDate);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero doubles as "not cached", so a message whose hash works out to 0, such as one with all
    // three fields 0, recomputes it on every call.
    if (result == 0) {
      result = ChannelId != null ? ChannelId.hashCode() : 0;
      result = 37 * result + (ChildId != null ? ChildId.hashCode() : 0);
      // Example: fields 1, 2 and 3 give 1, then 37*1+2 = 39, then 37*39+3 = 1446.
      result = 37 * result + (ExpiredDate != null ? ExpiredDate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
