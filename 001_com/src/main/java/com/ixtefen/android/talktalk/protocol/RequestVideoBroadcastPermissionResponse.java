/*
 * Immutable protobuf reply to a video broadcast permission request. It carries the request id, an
 * approval flag and an optional announcement string. The builder path validates required fields
 * through build(), but the public constructor does not; both meet in the four-argument
 * constructor, which stores values as given. Equality and the cached hash use the three fields in
 * tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestVideoBroadcastPermissionResponse extends Message
{
  public static final String DEFAULT_ANNOUNCEMENT = "";
  public static final Boolean DEFAULT_APPROVED;
  /**
   * These defaults are published constants only; no constructor substitutes them for null
   * arguments.
   */
  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String Announcement;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.BOOL)
  public final Boolean Approved;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer RequestId;

  static
  {
    DEFAULT_APPROVED = Boolean.valueOf(false);
  }

  RequestVideoBroadcastPermissionResponse(RequestVideoBroadcastPermissionResponse$Builder builder) {
      this(builder, builder.RequestId, builder.Approved, builder.Announcement);
  }

  public RequestVideoBroadcastPermissionResponse(Integer requestId, Boolean approved, String announcement) {
      // Required RequestId and Approved are not checked on this path, so nulls pass straight into
      // the fields.
      this(new RequestVideoBroadcastPermissionResponse$Builder(), requestId, approved, announcement);
  }

  RequestVideoBroadcastPermissionResponse(RequestVideoBroadcastPermissionResponse$Builder builder, Integer requestId, Boolean approved, String announcement) {
      super(builder);
    this.RequestId = requestId;
    this.Approved = approved;
    this.Announcement = announcement;
  }

  @Override
  public final boolean equals(Object object)
  {
    boolean isSameType = object instanceof RequestVideoBroadcastPermissionResponse;
    boolean result = false;
    if (isSameType)
    {
      RequestVideoBroadcastPermissionResponse other = (RequestVideoBroadcastPermissionResponse)object;
      // Checking stops at the first differing field, starting with RequestId, then Approved, then
      // Announcement.
      boolean sameRequestId = equals(this.RequestId, other.RequestId);
      result = false;
      if (sameRequestId)
      {
        boolean sameApproved = equals(this.Approved, other.Approved);
        result = false;
        if (sameApproved)
        {
          boolean sameAnnouncement = equals(this.Announcement, other.Announcement);
          result = false;
          if (sameAnnouncement)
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
      // Boolean.hashCode gives 1231 for true and 1237 for false. With RequestId 1, Approved false
      // and no announcement, i goes 1, then 1*37+1237 = 1274, then 1274*37 = 47138.
      i = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = i * 37 + (this.Approved != null ? this.Approved.hashCode() : 0);
      i = i * 37 + (this.Announcement != null ? this.Announcement.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
