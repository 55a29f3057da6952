/*
 * Immutable Wire message with a request id (tag 1), an object id (tag 2), a nested CursorInfo
 * message (tag 3) and a version number (tag 4). The public constructor and the nested Builder's
 * build() both end in the same package-private constructor, which stores every value unchanged.
 * equals delegates to each field's own equality, including CursorInfo's, and hashCode combines the
 * four fields with a multiplier of 37 and caches the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class RequestObjectList
  extends Message
{
  /**
   * The constructors do not apply these constants. An unset objid, requestid or version stays
   * null.
   */
  public static final Long DEFAULT_OBJID = Long.valueOf(0L);
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  /**
   * There is no default constant for the nested cursor, so an absent cursor is simply null.
   */
  @ProtoField(tag=3)
  public final CursorInfo cursor;
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long objid;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;
  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer version;
  
  public RequestObjectList(ByteString requestid, Long objid, CursorInfo cursor, Integer version) {
      this(new Builder(), requestid, objid, cursor, version);
  }

  RequestObjectList(Builder builder, ByteString requestid, Long objid, CursorInfo cursor, Integer version) {
      super(builder);
    this.requestid = requestid;
    this.objid = objid;
    // The cursor reference is stored as given, so this message and the builder share the same
    // CursorInfo object.
    this.cursor = cursor;
    this.version = version;
  }
  
  RequestObjectList(Builder builder) {
      this(builder, builder.requestid, builder.objid, builder.cursor, builder.version);
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestObjectList)) {
      return false;
    }
    RequestObjectList list = (RequestObjectList)other;
    // The cursor is compared through CursorInfo's equals, so equality of the nested message
    // depends on that class.
    return equals(this.requestid, list.requestid) && equals(this.objid, list.objid) && equals(this.cursor, list.cursor) && equals(this.version, list.version);
  }
  
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: requestid null, objid 2, cursor null and version 1 give 0, then 0*37+2=2, then
      // 2*37+0=74, then 74*37+1=2739.
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      result = result * 37 + (this.objid != null ? this.objid.hashCode() : 0);
      result = result * 37 + (this.cursor != null ? this.cursor.hashCode() : 0);
      result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
      // The value is cached in the inherited field; 0 marks it as not computed, so a real hash of
      // 0 is recomputed on each call.
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
    extends Message.Builder<RequestObjectList>
  {
    public CursorInfo cursor;
    public Long objid;
    public ByteString requestid;
    public Integer version;

    public Builder() {}

    public Builder(RequestObjectList list)
    {
      super(list);
      // With a null source all four fields stay null, the same as with the no-argument builder.
      if (list == null) {
        return;
      }
      this.requestid = list.requestid;
      this.objid = list.objid;
      // The copy shares the source's CursorInfo reference rather than building a new one.
      this.cursor = list.cursor;
      this.version = list.version;
    }

    public final RequestObjectList build()
    {
      return new RequestObjectList(this);
    }

    /**
     * Setters return this for chaining, and nothing is validated until build() reads the fields.
     */
    public final Builder cursor(CursorInfo cursor)
    {
      this.cursor = cursor;
      return this;
    }

    public final Builder objid(Long objid)
    {
      this.objid = objid;
      return this;
    }

    public final Builder requestid(ByteString requestid)
    {
      this.requestid = requestid;
      return this;
    }

    public final Builder version(Integer version)
    {
      this.version = version;
      return this;
    }
  }
}
