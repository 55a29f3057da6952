/*
 * Immutable protobuf message pairing a channel id (tag 1) with a user count (tag 2), both REQUIRED
 * int32. Instances come from values or from ChannelNumInfo$Builder through one shared constructor.
 * Equality and the cached hash use both fields, and ChannelNumList carries these messages as its
 * repeated entries.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelNumInfo extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);

  public static final Integer DEFAULT_USERNUM = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer ChannelId;

  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer UserNum;

  /**
   * Values pass straight through here, with no required-field check, so a null is kept as given.
   */
  public ChannelNumInfo(Integer channelId, Integer userNum) {
      this(new ChannelNumInfo$Builder(), channelId, userNum);
  }

  ChannelNumInfo(ChannelNumInfo$Builder builder, Integer channelId, Integer userNum) {
      super(builder);
    this.ChannelId = channelId;
    this.UserNum = userNum;
  }

  ChannelNumInfo(ChannelNumInfo$Builder builder) {
      this(builder, builder.ChannelId, builder.UserNum);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ChannelNumInfo))
      return false;
    ChannelNumInfo info = (ChannelNumInfo)other;
    return equals(this.ChannelId, info.ChannelId) && equals(this.UserNum, info.UserNum);
  }

  @Override
  public final int hashCode()
  {
    // A stored 0 means not yet computed; a true hash of 0 is simply recomputed each time.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: ChannelId 3 and UserNum 12 hash to 3*37 + 12 = 123; null fields add 0.
      result = (this.ChannelId != null ? this.ChannelId.hashCode() : 0) * 37
          + (this.UserNum != null ? this.UserNum.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
