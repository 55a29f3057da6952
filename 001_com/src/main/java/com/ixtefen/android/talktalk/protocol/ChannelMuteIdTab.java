/*
 * Immutable protobuf message of two REQUIRED int32 fields: user id (tag 1) and expiry (tag 2). It
 * is created either from values or from ChannelMuteIdTab$Builder, and both routes end in the
 * three-argument constructor. equals compares both fields null-safely, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelMuteIdTab extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  public static final Integer DEFAULT_EXPIRY = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer Expiry;

  /**
   * The values go in as given with a fresh builder; unlike build(), this path runs no
   * required-field check, so nulls are stored.
   */
  public ChannelMuteIdTab(Integer userId, Integer expiry) {
      this(new ChannelMuteIdTab$Builder(), userId, expiry);
  }

  ChannelMuteIdTab(ChannelMuteIdTab$Builder builder, Integer userId, Integer expiry) {
      super(builder);
    this.UserId = userId;
    this.Expiry = expiry;
  }

  ChannelMuteIdTab(ChannelMuteIdTab$Builder builder) {
      this(builder, builder.UserId, builder.Expiry);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ChannelMuteIdTab))
      return false;
    ChannelMuteIdTab tab = (ChannelMuteIdTab)other;
    return equals(this.UserId, tab.UserId) && equals(this.Expiry, tab.Expiry);
  }

  @Override
  public final int hashCode()
  {
    // A cached 0 means not yet computed, so a hash that is itself 0 is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: UserId 5 and Expiry 10 give 5*37 + 10 = 195; a null field counts as 0.
      result = (this.UserId != null ? this.UserId.hashCode() : 0) * 37
          + (this.Expiry != null ? this.Expiry.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
