/*
 * Immutable Wire message asking about a list of ObjectInfo entries. It carries a request id (tag
 * 1), the repeated objs (tag 2), a superior id (tag 3) and two flags, needfullcheck (tag 4) and
 * needfirstpostinfo (tag 5). The nested Builder gathers values in public fields, and build()
 * passes them to the package-private constructor, which stores objs through immutableCopyOf and
 * the other fields as given. A Builder made from an existing message copies objs into a new
 * ArrayList, so editing it never touches that message. equals and the cached hashCode cover all
 * five fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class RequestObjectInfo
  extends Message
{
  /**
   * The constructors never apply these defaults. An unset field stays null, and readers must
   * substitute these constants themselves.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Boolean DEFAULT_NEEDFIRSTPOSTINFO = Boolean.valueOf(false);
  public static final Boolean DEFAULT_NEEDFULLCHECK = Boolean.valueOf(false);
  public static final List<ObjectInfo> DEFAULT_OBJS = Collections.emptyList();
  public static final Long DEFAULT_SUPERIORID = Long.valueOf(0L);
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=5, type=Message.Datatype.BOOL)
  public final Boolean needfirstpostinfo;
  @ProtoField(tag=4, type=Message.Datatype.BOOL)
  public final Boolean needfullcheck;
  /**
   * The tag decides the wire position. Declaration order here does not follow tag order and does
   * not need to.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=2)
  public final List<ObjectInfo> objs;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;
  @ProtoField(tag=3, type=Message.Datatype.INT64)
  public final Long superiorid;
  
  public RequestObjectInfo(ByteString requestid, List<ObjectInfo> list, Long superiorid, Boolean needfullcheck, Boolean needfirstpostinfo) {
      this(new Builder(), requestid, list, superiorid, needfullcheck, needfirstpostinfo);
  }

  RequestObjectInfo(Builder builder, ByteString requestid, List<ObjectInfo> list, Long superiorid, Boolean needfullcheck, Boolean needfirstpostinfo) {
      super(builder);
    this.requestid = requestid;
    // Only the list goes through immutableCopyOf; the scalar and ByteString fields are kept
    // exactly as passed.
    this.objs = immutableCopyOf(list);
    this.superiorid = superiorid;
    this.needfullcheck = needfullcheck;
    this.needfirstpostinfo = needfirstpostinfo;
  }
  
  RequestObjectInfo(Builder builder) {
      // All five builder fields are read at build() time, so changes made to the builder after
      // build() do not reach the built message's scalar fields.
      this(builder, builder.requestid, builder.objs, builder.superiorid, builder.needfullcheck, builder.needfirstpostinfo);
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestObjectInfo)) {
      return false;
    }
    RequestObjectInfo info = (RequestObjectInfo)other;
    // The fields are compared one at a time and the check stops at the first mismatch. An instance
    // of any other class is never equal, even with matching values.
    return equals(this.requestid, info.requestid) && equals(this.objs, info.objs) && equals(this.superiorid, info.superiorid) && equals(this.needfullcheck, info.needfullcheck) && equals(this.needfirstpostinfo, info.needfirstpostinfo);
  }
  
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      // A null list contributes 1 where a null scalar contributes 0. For example, with requestid
      // and objs both null the running value is 0*37+1=1 before superiorid is mixed in.
      result = result * 37 + (this.objs != null ? this.objs.hashCode() : 1);
      result = result * 37 + (this.superiorid != null ? this.superiorid.hashCode() : 0);
      result = result * 37 + (this.needfullcheck != null ? this.needfullcheck.hashCode() : 0);
      result = result * 37 + (this.needfirstpostinfo != null ? this.needfirstpostinfo.hashCode() : 0);
      // The cached value lives in the inherited field; a true result of 0 is simply recomputed on
      // the next call.
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
    extends Message.Builder<RequestObjectInfo>
  {
    public List<ObjectInfo> objs;
    public Boolean needfirstpostinfo;
    public Boolean needfullcheck;
    public ByteString requestid;
    public Long superiorid;

    public Builder() {}

    public Builder(RequestObjectInfo info)
    {
      super(info);
      if (info == null) {
        return;
      }
      this.requestid = info.requestid;
      // The new ArrayList means that adding or removing entries on this builder cannot alter
      // info's own list.
      this.objs = (info.objs == null ? null : new java.util.ArrayList<>(info.objs));
      this.superiorid = info.superiorid;
      this.needfullcheck = info.needfullcheck;
      this.needfirstpostinfo = info.needfirstpostinfo;
    }

    public final RequestObjectInfo build()
    {
      return new RequestObjectInfo(this);
    }

    public final Builder needfirstpostinfo(Boolean needfirstpostinfo)
    {
      this.needfirstpostinfo = needfirstpostinfo;
      return this;
    }

    public final Builder needfullcheck(Boolean needfullcheck)
    {
      this.needfullcheck = needfullcheck;
      return this;
    }

    public final Builder objs(List<ObjectInfo> list)
    {
      // The list is kept as checkForNulls returns it; wrapping through immutableCopyOf happens
      // only when build() runs.
      this.objs = checkForNulls(list);
      return this;
    }

    public final Builder requestid(ByteString requestid)
    {
      this.requestid = requestid;
      return this;
    }

    public final Builder superiorid(Long superiorid)
    {
      this.superiorid = superiorid;
      return this;
    }
  }
}
