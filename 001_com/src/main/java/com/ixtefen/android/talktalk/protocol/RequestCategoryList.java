/*
 * Immutable Wire message requesting the category list, with an optional RequestId (tag 1) and a
 * REQUIRED Version (tag 2). Construction from values and construction from a builder both reach
 * the three-argument constructor. equals and hashCode use RequestId, then Version.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestCategoryList extends Message
{
  public static final Integer DEFAULT_REQUESTID;
  public static final Integer DEFAULT_VERSION;

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer RequestId;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.INT32)
  public final Integer Version;
  private static final long serialVersionUID = 0L;

  public RequestCategoryList(Integer requestId, Integer version) {
      this(new RequestCategoryList$Builder(), requestId, version);
  }

  RequestCategoryList(RequestCategoryList$Builder builder, Integer requestId, Integer version) {
      super(builder);
    this.RequestId = requestId;
    this.Version = version;
  }

  /**
   * Stores builder values, then records the builder through super(builder).
   */
  RequestCategoryList(RequestCategoryList$Builder builder) {
      // Delegates to the three-argument constructor, which calls super(builder) first and only
      // then assigns RequestId and Version.
      this(builder, builder.RequestId, builder.Version);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof RequestCategoryList))
      return false;
    RequestCategoryList other = (RequestCategoryList)o;
    return (equals(this.RequestId, other.RequestId)) && (equals(this.Version, other.Version));
  }

  @Override
  public final int hashCode()
  {
    // Example: RequestId=5 and Version=3 give 5*37+3 = 188, which is stored in the cached field. A
    // result of 0 is not cached and is recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.RequestId != null ? this.RequestId.hashCode() : 0;
      result = result * 37 + (this.Version != null ? this.Version.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    Integer zero = Integer.valueOf(0);
    DEFAULT_REQUESTID = zero;
    DEFAULT_VERSION = zero;
  }
}
