/*
 * Immutable protobuf message for a spender: four REQUIRED int32 fields (tags 1 to 4) and three
 * optional strings (tags 5 to 7). It is created from values or from its builder, and both routes
 * end in the eight-argument constructor. equals compares all seven fields null-safely, and
 * hashCode chains them with the multiplier 37 and caches the result. ChannelPushUserInfo carries
 * it under tag 2.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelPushUserInfo$ChannelSpenderInfo extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * The DEFAULT_ constants hold the proto defaults, 0 for the ints and the empty string for the
   * strings. Unset fields are not replaced by them here and remain null.
   */
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);

  public static final Integer DEFAULT_EXP = Integer.valueOf(0);

  public static final Integer DEFAULT_NEXTEXP = Integer.valueOf(0);
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_ICON = "";

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer Level;

  @ProtoField(tag=3, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer Exp;

  @ProtoField(tag=4, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer NextExp;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String Name;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public final String Nickname;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public final String Icon;

  /**
   * Builds directly from values with a fresh builder; no required-field check runs, so null ints
   * are stored as given.
   */
  public ChannelPushUserInfo$ChannelSpenderInfo(Integer userId, Integer level, Integer exp, Integer nextExp, String name, String nickname, String icon) {
      this(new ChannelPushUserInfo$ChannelSpenderInfo$Builder(), userId, level, exp, nextExp, name, nickname, icon);
  }

  ChannelPushUserInfo$ChannelSpenderInfo(ChannelPushUserInfo$ChannelSpenderInfo$Builder builder, Integer userId, Integer level, Integer exp, Integer nextExp, String name, String nickname, String icon) {
      super(builder);
    this.UserId = userId;
    this.Level = level;
    this.Exp = exp;
    this.NextExp = nextExp;
    this.Name = name;
    this.Nickname = nickname;
    this.Icon = icon;
  }

  ChannelPushUserInfo$ChannelSpenderInfo(ChannelPushUserInfo$ChannelSpenderInfo$Builder builder) {
      this(builder, builder.UserId, builder.Level, builder.Exp, builder.NextExp, builder.Name, builder.Nickname, builder.Icon);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ChannelPushUserInfo$ChannelSpenderInfo))
      return false;
    ChannelPushUserInfo$ChannelSpenderInfo info = (ChannelPushUserInfo$ChannelSpenderInfo)other;
    // Every field must match for equality; a null field equals only a null field.
    return equals(this.UserId, info.UserId) && equals(this.Level, info.Level)
        && equals(this.Exp, info.Exp) && equals(this.NextExp, info.NextExp)
        && equals(this.Name, info.Name) && equals(this.Nickname, info.Nickname)
        && equals(this.Icon, info.Icon);
  }

  @Override
  public final int hashCode()
  {
    // 0 stands for not yet computed, so a hash that works out to 0 is recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step adds the next field's hash, with null as 0, then multiplies by 37; Icon is added
      // last without a multiply.
      result = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
      result = (result + (this.Level != null ? this.Level.hashCode() : 0)) * 37;
      result = (result + (this.Exp != null ? this.Exp.hashCode() : 0)) * 37;
      result = (result + (this.NextExp != null ? this.NextExp.hashCode() : 0)) * 37;
      // Example: four ints of 1 and null strings reach 1926220 after NextExp. 1926220*37 =
      // 71270140, and 71270140*37 = 2636995180, which wraps to -1657972116 in int arithmetic.
      // Adding a null Icon keeps -1657972116.
      result = (result + (this.Name != null ? this.Name.hashCode() : 0)) * 37;
      result = (result + (this.Nickname != null ? this.Nickname.hashCode() : 0)) * 37
          + (this.Icon != null ? this.Icon.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
