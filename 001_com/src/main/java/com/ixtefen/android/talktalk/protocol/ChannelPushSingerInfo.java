/*
 * Immutable protobuf message with a REQUIRED int32 user id (tag 1) and optional bytes under tag 2.
 * It is built from values or from ChannelPushSingerInfo$Builder. equals compares both fields
 * null-safely, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelPushSingerInfo extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  /**
   * The default for the bytes field is the empty ByteString; an unset Mission still stays null in
   * this class.
   */
  public static final ByteString DEFAULT_MISSION = ByteString.EMPTY;

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString Mission;

  /**
   * No required-field check runs on this path, unlike build(), so a null UserId is accepted.
   */
  public ChannelPushSingerInfo(Integer userId, ByteString mission) {
      this(new ChannelPushSingerInfo$Builder(), userId, mission);
  }

  ChannelPushSingerInfo(ChannelPushSingerInfo$Builder builder, Integer userId, ByteString mission) {
      super(builder);
    this.UserId = userId;
    this.Mission = mission;
  }

  ChannelPushSingerInfo(ChannelPushSingerInfo$Builder builder) {
      this(builder, builder.UserId, builder.Mission);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ChannelPushSingerInfo))
      return false;
    ChannelPushSingerInfo info = (ChannelPushSingerInfo)other;
    return equals(this.UserId, info.UserId) && equals(this.Mission, info.Mission);
  }

  @Override
  public final int hashCode()
  {
    // A cached 0 is treated as not yet computed.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: UserId 7 with a null Mission gives 7*37 + 0 = 259.
      result = (this.UserId != null ? this.UserId.hashCode() : 0) * 37
          + (this.Mission != null ? this.Mission.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
