/*
 * Immutable protobuf message with a REQUIRED int32 user id (tag 1) and optional bytes under tag 2.
 * It is created from values or from its builder through one shared constructor. equals compares
 * both fields null-safely, and the hash is cached in the inherited field. ChannelPushUserInfo
 * carries it under tag 3.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelPushUserInfo$ChannelUseInfo extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  /**
   * The empty ByteString is the proto default for the bytes field; an unset ExtraData still stays
   * null here.
   */
  public static final ByteString DEFAULT_EXTRADATA = ByteString.EMPTY;

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString ExtraData;

  /**
   * Values pass straight through without the required-field check that build() performs.
   */
  public ChannelPushUserInfo$ChannelUseInfo(Integer userId, ByteString extraData) {
      this(new ChannelPushUserInfo$ChannelUseInfo$Builder(), userId, extraData);
  }

  ChannelPushUserInfo$ChannelUseInfo(ChannelPushUserInfo$ChannelUseInfo$Builder builder, Integer userId, ByteString extraData) {
      super(builder);
    this.UserId = userId;
    this.ExtraData = extraData;
  }

  ChannelPushUserInfo$ChannelUseInfo(ChannelPushUserInfo$ChannelUseInfo$Builder builder) {
      this(builder, builder.UserId, builder.ExtraData);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ChannelPushUserInfo$ChannelUseInfo))
      return false;
    ChannelPushUserInfo$ChannelUseInfo info = (ChannelPushUserInfo$ChannelUseInfo)other;
    return equals(this.UserId, info.UserId) && equals(this.ExtraData, info.ExtraData);
  }

  @Override
  public final int hashCode()
  {
    // A cached 0 is read as not yet computed, so a real hash of 0 is recomputed each call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: UserId 4 with null ExtraData gives 4*37 + 0 = 148.
      result = (this.UserId != null ? this.UserId.hashCode() : 0) * 37
          + (this.ExtraData != null ? this.ExtraData.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
