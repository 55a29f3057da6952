/*
 * Immutable Wire message with a request id (tag 1), a repeated list of ObjectInfo (tag 2) and a
 * needfullcheck flag (tag 3). It is a narrower sibling of RequestObjectInfo without superiorid or
 * needfirstpostinfo. Values flow from the public constructor, or from the nested Builder via
 * build(), into one package-private constructor that stores objs through immutableCopyOf. equals
 * and the lazily cached hashCode cover the three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class RequestObjectInfoEx
  extends Message
{
  /**
   * These defaults are never filled in by the constructors; unset fields remain null.
   */
  public static final Boolean DEFAULT_NEEDFULLCHECK = Boolean.valueOf(false);
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<ObjectInfo> DEFAULT_OBJS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=3, type=Message.Datatype.BOOL)
  public final Boolean needfullcheck;
  /**
   * Tags 1 to 3 fix the encoding. Changing any number makes old and new encodings disagree.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=2)
  public final List<ObjectInfo> objs;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;
  
  public RequestObjectInfoEx(ByteString requestid, List<ObjectInfo> list, Boolean needfullcheck) {
      this(new Builder(), requestid, list, needfullcheck);
  }

  RequestObjectInfoEx(Builder builder, ByteString requestid, List<ObjectInfo> list, Boolean needfullcheck) {
      super(builder);
    this.requestid = requestid;
    // Only the list is passed through immutableCopyOf; requestid and needfullcheck are stored as
    // given.
    this.objs = immutableCopyOf(list);
    this.needfullcheck = needfullcheck;
  }
  
  RequestObjectInfoEx(Builder builder) {
      this(builder, builder.requestid, builder.objs, builder.needfullcheck);
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestObjectInfoEx)) {
      return false;
    }
    RequestObjectInfoEx ex = (RequestObjectInfoEx)other;
    // Equality needs the same class and equal values in all three fields, checked in order with an
    // early exit.
    return equals(this.requestid, ex.requestid) && equals(this.objs, ex.objs) && equals(this.needfullcheck, ex.needfullcheck);
  }
  
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      // A null list adds 1 instead of 0. For example, requestid null, objs null and needfullcheck
      // null give 0, then 1, then 1*37+0=37.
      result = result * 37 + (this.objs != null ? this.objs.hashCode() : 1);
      result = result * 37 + (this.needfullcheck != null ? this.needfullcheck.hashCode() : 0);
      // The result is cached in the inherited field, and 0 means not yet computed.
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
    extends Message.Builder<RequestObjectInfoEx>
  {
    public List<ObjectInfo> objs;
    public Boolean needfullcheck;
    public ByteString requestid;

    public Builder() {}

    public Builder(RequestObjectInfoEx ex)
    {
      super(ex);
      // A null source yields an empty builder with every field null.
      if (ex == null) {
        return;
      }
      this.requestid = ex.requestid;
      // The fresh ArrayList keeps later edits to this builder's list away from ex.
      this.objs = (ex.objs == null ? null : new java.util.ArrayList<>(ex.objs));
      this.needfullcheck = ex.needfullcheck;
    }

    public final RequestObjectInfoEx build()
    {
      return new RequestObjectInfoEx(this);
    }

    public final Builder needfullcheck(Boolean needfullcheck)
    {
      this.needfullcheck = needfullcheck;
      return this;
    }

    public final Builder objs(List<ObjectInfo> list)
    {
      // The list is stored as checkForNulls returns it, and immutable wrapping waits until
      // build().
      this.objs = checkForNulls(list);
      return this;
    }

    public final Builder requestid(ByteString requestid)
    {
      this.requestid = requestid;
      return this;
    }
  }
}
