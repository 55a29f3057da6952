/*
 * Immutable Wire protobuf message carrying a repeated list of unsigned 32-bit channel ids. Both
 * the builder constructor and the list constructor pass through the three-argument constructor,
 * which stores the list through immutableCopyOf. Equality and the lazily cached hash depend on
 * nothing but that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserNumList extends Message
{
  private static final long serialVersionUID = 0L;
  public static final List<Integer> DEFAULT_CHANNELID = Collections.emptyList();

  @ProtoField(label=Message.Label.REPEATED, tag=1, type=Message.Datatype.UINT32)
  public final List<Integer> ChannelId;

  RequestUserNumList(RequestUserNumList$Builder builder) {
      this(builder, builder.ChannelId);
  }

  public RequestUserNumList(List<Integer> channelIds) {
      this(new RequestUserNumList$Builder(), channelIds);
  }

  RequestUserNumList(RequestUserNumList$Builder builder, List<Integer> channelIds) {
      super(builder);
    this.ChannelId = immutableCopyOf(channelIds);
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof RequestUserNumList))
      return false;
    // Lists compare element by element in order, so [1, 2] and [2, 1] count as different requests.
    return equals(this.ChannelId, ((RequestUserNumList)object).ChannelId);
  }

  @Override
  public final int hashCode()
  {
    // Computed lazily and cached in the inherited hashCode field
    int i = this.hashCode;
    if (i == 0)
    {
      // An empty list hashes to 1 under List.hashCode, so even a request with no channels caches a
      // non-zero value.
      i = this.ChannelId != null ? this.ChannelId.hashCode() : 1;
      this.hashCode = i;
    }
    return i;
  }
}
