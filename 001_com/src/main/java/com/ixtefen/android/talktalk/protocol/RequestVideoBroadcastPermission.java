/*
 * Immutable protobuf message asking for permission to broadcast video, pairing a request id with
 * broadcast info and optional mobile show info. Instances come either from the builder's build(),
 * which checks required fields, or from the public constructor, which does not. Both paths end in
 * the private constructor that assigns the three fields as given. Equality and the lazily cached
 * hash cover exactly these three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestVideoBroadcastPermission extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * Exposed as the RequestId default, but the constructors never apply it, so an unset id stays
   * null.
   */
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer RequestId;

  @ProtoField(label=Message.Label.REQUIRED, tag=2)
  public final VideoBroadcastInfo BroadcastInfo;

  @ProtoField(tag=3)
  public final MobileShowInfo MobileInfo;

  public RequestVideoBroadcastPermission(Integer requestId, VideoBroadcastInfo broadcastInfo, MobileShowInfo mobileInfo) {
      // This path skips checkRequiredFields, so a null RequestId or BroadcastInfo is accepted
      // here.
      this(new RequestVideoBroadcastPermission$Builder(), requestId, broadcastInfo, mobileInfo);
  }

  private RequestVideoBroadcastPermission(RequestVideoBroadcastPermission$Builder builder, Integer requestId, VideoBroadcastInfo broadcastInfo, MobileShowInfo mobileInfo) {
      super(builder);
    this.RequestId = requestId;
    this.BroadcastInfo = broadcastInfo;
    this.MobileInfo = mobileInfo;
  }

  RequestVideoBroadcastPermission(RequestVideoBroadcastPermission$Builder builder)
  {
    this(builder, builder.RequestId, builder.BroadcastInfo, builder.MobileInfo);
  }

  @Override
  public final boolean equals(Object object)
  {
    boolean isSameType = object instanceof RequestVideoBroadcastPermission;
    boolean result = false;
    if (isSameType)
    {
      RequestVideoBroadcastPermission other = (RequestVideoBroadcastPermission)object;
      // Fields are compared in declaration order, and the first mismatch leaves result false.
      // These three fields are the only ones compared.
      boolean sameRequestId = equals(this.RequestId, other.RequestId);
      result = false;
      if (sameRequestId)
      {
        boolean sameBroadcastInfo = equals(this.BroadcastInfo, other.BroadcastInfo);
        result = false;
        if (sameBroadcastInfo)
        {
          boolean sameMobileInfo = equals(this.MobileInfo, other.MobileInfo);
          result = false;
          if (sameMobileInfo)
            result = true;
        }
      }
    }
    return result;
  }

  @Override
  public final int hashCode()
  {
    // Computed lazily and cached in the inherited hashCode field
    int i = this.hashCode;
    if (i == 0)
    {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // RequestId 2 and both other fields null, i goes 2, then 74, then 2738.
      i = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = i * 37 + (this.BroadcastInfo != null ? this.BroadcastInfo.hashCode() : 0);
      i = i * 37 + (this.MobileInfo != null ? this.MobileInfo.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
