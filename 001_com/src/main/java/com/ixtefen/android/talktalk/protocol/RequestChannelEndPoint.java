/*
 * Immutable Wire message requesting the endpoint of a channel. ChannelId is a REQUIRED uint32 at
 * tag 1, NeedExtra an optional bool at tag 2, and SubChannelId an optional uint32 at tag 3. Values
 * arrive either directly or from the builder and end up in one constructor. equals and hashCode
 * cover all three fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestChannelEndPoint extends Message
{
  public static final Integer DEFAULT_CHANNELID;
  public static final Boolean DEFAULT_NEEDEXTRA;
  public static final Integer DEFAULT_SUBCHANNELID;

  /**
   * A uint32 is held in a Java Integer, so a value above 2147483647 appears here as a negative
   * number.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer ChannelId;

  @ProtoField(tag=2, type=Message.Datatype.BOOL)
  public final Boolean NeedExtra;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer SubChannelId;
  private static final long serialVersionUID = 0L;

  public RequestChannelEndPoint(Integer channelId, Boolean needExtra, Integer subChannelId) {
      this(new RequestChannelEndPoint$Builder(), channelId, needExtra, subChannelId);
  }

  RequestChannelEndPoint(RequestChannelEndPoint$Builder builder, Integer channelId, Boolean needExtra, Integer subChannelId) {
      super(builder);
    this.ChannelId = channelId;
    this.NeedExtra = needExtra;
    this.SubChannelId = subChannelId;
  }

  RequestChannelEndPoint(RequestChannelEndPoint$Builder builder) {
      this(builder, builder.ChannelId, builder.NeedExtra, builder.SubChannelId);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof RequestChannelEndPoint))
      return false;
    RequestChannelEndPoint other = (RequestChannelEndPoint)o;
    return (equals(this.ChannelId, other.ChannelId)) && (equals(this.NeedExtra, other.NeedExtra)) && (equals(this.SubChannelId, other.SubChannelId));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.ChannelId != null ? this.ChannelId.hashCode() : 0;
      // Boolean.hashCode gives 1231 for true and 1237 for false. For example, ChannelId=10,
      // NeedExtra=true and SubChannelId=null yield (10*37+1231)*37 = 59237.
      result = result * 37 + (this.NeedExtra != null ? this.NeedExtra.hashCode() : 0);
      result = result * 37 + (this.SubChannelId != null ? this.SubChannelId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    Integer zero = Integer.valueOf(0);
    DEFAULT_CHANNELID = zero;
    // NeedExtra defaults to false, and the two Integer defaults share one boxed zero.
    DEFAULT_NEEDEXTRA = Boolean.valueOf(false);
    DEFAULT_SUBCHANNELID = zero;
  }
}
