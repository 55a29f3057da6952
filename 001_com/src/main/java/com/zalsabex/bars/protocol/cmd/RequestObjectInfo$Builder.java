package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

/**
 * Mutable staging for RequestObjectInfo; only objs is checked when set.
 */
public final class RequestObjectInfo$Builder
  extends Message.Builder<RequestObjectInfo>
{
  public List<ObjectInfo> objs;
  public Boolean needfirstpostinfo;
  public Boolean needfullcheck;
  public ByteString requestid;
  public Long superiorid;
  
  public RequestObjectInfo$Builder() {}
  
  /**
   * A null source gives an empty builder.
   */
  public RequestObjectInfo$Builder(RequestObjectInfo info)
  {
    super(info);
    if (info == null) {
      return;
    }
    this.requestid = info.requestid;
    // The list is copied so editing the builder leaves the source message unchanged.
    this.objs = (info.objs == null ? null : new java.util.ArrayList<>(info.objs));
    this.superiorid = info.superiorid;
    this.needfullcheck = info.needfullcheck;
    this.needfirstpostinfo = info.needfirstpostinfo;
  }
  
  public final RequestObjectInfo build()
  {
    return new RequestObjectInfo(this);
  }
  
  public final RequestObjectInfo$Builder needfirstpostinfo(Boolean needfirstpostinfo)
  {
    this.needfirstpostinfo = needfirstpostinfo;
    return this;
  }
  
  public final RequestObjectInfo$Builder needfullcheck(Boolean needfullcheck)
  {
    this.needfullcheck = needfullcheck;
    return this;
  }
  
  /**
   * The list passes through checkForNulls before it is stored, so null elements are screened when
   * set rather than at build.
   */
  public final RequestObjectInfo$Builder objs(List<ObjectInfo> list)
  {
    this.objs = checkForNulls(list);
    return this;
  }
  
  public final RequestObjectInfo$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }
  
  public final RequestObjectInfo$Builder superiorid(Long superiorid)
  {
    this.superiorid = superiorid;
    return this;
  }
}
