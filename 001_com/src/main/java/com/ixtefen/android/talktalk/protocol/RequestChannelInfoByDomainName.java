/*
 * Immutable Wire message that looks up a channel by a name string, REQUIRED at tag 1, with an
 * optional RequestId at tag 2. Both the public value constructor and the builder path reach one
 * constructor, which calls super(builder) and then assigns the two fields. equals and hashCode use
 * Name, then RequestId.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestChannelInfoByDomainName extends Message
{
  public static final Integer DEFAULT_REQUESTID;
  public static final String DEFAULT_NAME = "";

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.STRING)
  public final String Name;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer RequestId;
  private static final long serialVersionUID = 0L;

  public RequestChannelInfoByDomainName(String name, Integer requestId) {
      this(new RequestChannelInfoByDomainName$Builder(), name, requestId);
  }

  RequestChannelInfoByDomainName(RequestChannelInfoByDomainName$Builder builder, String name, Integer requestId) {
      super(builder);
    this.Name = name;
    this.RequestId = requestId;
  }

  RequestChannelInfoByDomainName(RequestChannelInfoByDomainName$Builder builder) {
      this(builder, builder.Name, builder.RequestId);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof RequestChannelInfoByDomainName))
      return false;
    RequestChannelInfoByDomainName other = (RequestChannelInfoByDomainName)o;
    return (equals(this.Name, other.Name)) && (equals(this.RequestId, other.RequestId));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Name's String hash is taken first and multiplied by 37 before RequestId is added, so
      // RequestId=4 with a null Name gives 4. A total of 0 is not cached.
      result = this.Name != null ? this.Name.hashCode() : 0;
      result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_REQUESTID = Integer.valueOf(0);
  }
}
