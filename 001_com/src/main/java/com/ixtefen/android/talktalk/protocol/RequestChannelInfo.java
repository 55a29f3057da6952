/*
 * Immutable Wire message asking for information on channels. It holds a repeated uint32 list of
 * channel ids at tag 1, plus an optional Option (tag 2) and ClientType (tag 3). Every construction
 * path ends in the four-argument constructor, which stores an immutable copy of the id list.
 * equals compares the list, Option and ClientType, and hashCode combines them in that order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestChannelInfo extends Message
{
  public static final Integer DEFAULT_CLIENTTYPE;
  public static final List<Integer> DEFAULT_CHANNELID = Collections.emptyList();
  public static final Integer DEFAULT_OPTION;

  @ProtoField(label=Message.Label.REPEATED, tag=1, type=Message.Datatype.UINT32)
  public final List<Integer> ChannelId;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer ClientType;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer Option;
  private static final long serialVersionUID = 0L;

  public RequestChannelInfo(List<Integer> channelIds, Integer option, Integer clientType) {
      this(new RequestChannelInfo$Builder(), channelIds, option, clientType);
  }

  RequestChannelInfo(RequestChannelInfo$Builder builder, List<Integer> channelIds, Integer option, Integer clientType) {
      super(builder);
    // immutableCopyOf takes a snapshot of the list, so later changes to the caller's or builder's
    // list do not reach this message.
    this.ChannelId = immutableCopyOf(channelIds);
    this.Option = option;
    this.ClientType = clientType;
  }

  RequestChannelInfo(RequestChannelInfo$Builder builder) {
      this(builder, builder.ChannelId, builder.Option, builder.ClientType);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof RequestChannelInfo))
      return false;
    RequestChannelInfo other = (RequestChannelInfo)o;
    return (equals(this.ChannelId, other.ChannelId)) && (equals(this.Option, other.Option)) && (equals(this.ClientType, other.ClientType));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // a missing repeated field hashes as 1
      result = this.ChannelId != null ? this.ChannelId.hashCode() : 1;
      // Example: with ChannelId=[7], Option=0 and ClientType=null, the list hash is 31+7 = 38,
      // then 38*37+0 = 1406, then 1406*37 = 52022.
      result = result * 37 + (this.Option != null ? this.Option.hashCode() : 0);
      result = result * 37 + (this.ClientType != null ? this.ClientType.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_OPTION = Integer.valueOf(0);
    DEFAULT_CLIENTTYPE = Integer.valueOf(0);
  }
}
