/*
 * Immutable Wire message requesting a page of banned users. Page is REQUIRED at tag 1; PageSize,
 * SubChannelId and pattern are optional at tags 2, 3 and 4. Both public and builder-based
 * construction go through one package-private constructor, which calls super(builder) and then
 * assigns the fields, so field assignment lives in one place.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBannedUserList extends Message
{
  public static final Integer DEFAULT_PAGE;
  public static final String DEFAULT_PATTERN = "";
  public static final Integer DEFAULT_PAGESIZE;
  public static final Integer DEFAULT_SUBCHANNELID;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer Page;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String pattern;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer PageSize;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer SubChannelId;
  private static final long serialVersionUID = 0L;

  public RequestBannedUserList(Integer page, Integer pageSize, Integer subChannelId, String pattern) {
      this(new RequestBannedUserList$Builder(), page, pageSize, subChannelId, pattern);
  }

  RequestBannedUserList(RequestBannedUserList$Builder builder, Integer page, Integer pageSize, Integer subChannelId, String pattern) {
      super(builder);
    this.Page = page;
    this.PageSize = pageSize;
    this.SubChannelId = subChannelId;
    this.pattern = pattern;
  }

  RequestBannedUserList(RequestBannedUserList$Builder builder) {
      // Reads the builder's fields before delegating. The builder is still passed through so that
      // Message's constructor receives it.
      this(builder, builder.Page, builder.PageSize, builder.SubChannelId, builder.pattern);
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof RequestBannedUserList))
      return false;
    RequestBannedUserList other = (RequestBannedUserList)o;
    return (equals(this.Page, other.Page)) && (equals(this.PageSize, other.PageSize)) && (equals(this.SubChannelId, other.SubChannelId)) && (equals(this.pattern, other.pattern));
  }

  @Override
  public final int hashCode()
  {
    // 0 marks the cached hash as unset, so the hash is recomputed whenever the combined result is
    // 0. With Page=2 and the rest null: 2*37*37*37 = 101306.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.Page != null ? this.Page.hashCode() : 0;
      result = result * 37 + (this.PageSize != null ? this.PageSize.hashCode() : 0);
      result = result * 37 + (this.SubChannelId != null ? this.SubChannelId.hashCode() : 0);
      result = result * 37 + (this.pattern != null ? this.pattern.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    // The three Integer defaults share one boxed zero. The pattern default is the empty string set
    // at its declaration.
    Integer zero = Integer.valueOf(0);
    DEFAULT_PAGE = zero;
    DEFAULT_PAGESIZE = zero;
    DEFAULT_SUBCHANNELID = zero;
  }
}
