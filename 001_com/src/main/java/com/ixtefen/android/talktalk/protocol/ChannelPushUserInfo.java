/*
 * Immutable protobuf message pairing a REQUIRED int32 type (tag 1) with two optional nested
 * messages: spender details (tag 2) and user details (tag 3). It is built from values or from
 * ChannelPushUserInfo$Builder. equals and hashCode fold in the nested messages' own equals and
 * hashCode, and the combined hash is cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelPushUserInfo extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer Type;

  /**
   * With no type given, Wire takes the field type from the Java field, here the nested spender
   * message.
   */
  @ProtoField(tag=2)
  public final ChannelPushUserInfo$ChannelSpenderInfo SpenderInfo;

  @ProtoField(tag=3)
  public final ChannelPushUserInfo$ChannelUseInfo UserInfo;

  /**
   * This path skips the required-field check that build() applies, so a null Type is kept.
   */
  public ChannelPushUserInfo(Integer type, ChannelPushUserInfo$ChannelSpenderInfo spenderInfo, ChannelPushUserInfo$ChannelUseInfo userInfo) {
      this(new ChannelPushUserInfo$Builder(), type, spenderInfo, userInfo);
  }

  ChannelPushUserInfo(ChannelPushUserInfo$Builder builder, Integer type, ChannelPushUserInfo$ChannelSpenderInfo spenderInfo, ChannelPushUserInfo$ChannelUseInfo userInfo) {
      super(builder);
    this.Type = type;
    this.SpenderInfo = spenderInfo;
    this.UserInfo = userInfo;
  }

  ChannelPushUserInfo(ChannelPushUserInfo$Builder builder) {
      this(builder, builder.Type, builder.SpenderInfo, builder.UserInfo);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ChannelPushUserInfo))
      return false;
    ChannelPushUserInfo info = (ChannelPushUserInfo)other;
    // Nested messages compare with their own field-by-field equals, and a null one matches only
    // null.
    return equals(this.Type, info.Type) && equals(this.SpenderInfo, info.SpenderInfo)
        && equals(this.UserInfo, info.UserInfo);
  }

  @Override
  public final int hashCode()
  {
    // A cached 0 means not yet computed.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: Type 2 with both nested messages null gives (2*37 + 0)*37 + 0 = 2738. A present
      // nested message contributes its own cached hash.
      result = (this.Type != null ? this.Type.hashCode() : 0) * 37;
      result = (result + (this.SpenderInfo != null ? this.SpenderInfo.hashCode() : 0)) * 37
          + (this.UserInfo != null ? this.UserInfo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
