/*
 * Immutable protobuf message holding a repeated list of ChannelNumInfo entries under tag 1. Both
 * constructors store the list through immutableCopyOf, and equals and the cached hashCode depend
 * only on that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelNumList extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * An empty list used as the default for the repeated field.
   */
  public static final List<ChannelNumInfo> DEFAULT_CHANNEL = Collections.emptyList();

  @ProtoField(tag=1, label=Message.Label.REPEATED)
  public final List<ChannelNumInfo> Channel;

  public ChannelNumList(List<ChannelNumInfo> channel) {
      this(new ChannelNumList$Builder(), channel);
  }

  ChannelNumList(ChannelNumList$Builder builder, List<ChannelNumInfo> channel) {
      super(builder);
    this.Channel = immutableCopyOf(channel);
  }

  ChannelNumList(ChannelNumList$Builder builder) {
      this(builder, builder.Channel);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ChannelNumList))
      return false;
    // Null-safe list comparison, so two messages are equal when their lists hold equal entries in
    // the same order.
    return equals(this.Channel, ((ChannelNumList)other).Channel);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null list hashes to 1, the same value the List contract gives an empty list; otherwise
      // the list's own hash, built from each entry's hash in order, is used.
      result = this.Channel != null ? this.Channel.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }
}
