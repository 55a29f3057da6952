package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

/**
 * Mutable staging for RequestObjectInfoEx.
 */
public final class RequestObjectInfoEx$Builder
  extends Message.Builder<RequestObjectInfoEx>
{
  public List<ObjectInfo> objs;
  public Boolean needfullcheck;
  public ByteString requestid;
  
  public RequestObjectInfoEx$Builder() {}
  
  /**
   * A null source yields an empty builder.
   */
  public RequestObjectInfoEx$Builder(RequestObjectInfoEx ex)
  {
    super(ex);
    if (ex == null) {
      return;
    }
    this.requestid = ex.requestid;
    // The list is copied so the builder does not share it with the source.
    this.objs = (ex.objs == null ? null : new java.util.ArrayList<>(ex.objs));
    this.needfullcheck = ex.needfullcheck;
  }
  
  public final RequestObjectInfoEx build()
  {
    return new RequestObjectInfoEx(this);
  }
  
  public final RequestObjectInfoEx$Builder needfullcheck(Boolean needfullcheck)
  {
    this.needfullcheck = needfullcheck;
    return this;
  }
  
  /**
   * The list passes through checkForNulls before it is stored.
   */
  public final RequestObjectInfoEx$Builder objs(List<ObjectInfo> list)
  {
    this.objs = checkForNulls(list);
    return this;
  }
  
  public final RequestObjectInfoEx$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }
}
