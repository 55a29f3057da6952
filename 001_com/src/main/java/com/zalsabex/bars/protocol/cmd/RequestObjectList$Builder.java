package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Mutable staging for RequestObjectList; the cursor reference is shared, not copied.
 */
public final class RequestObjectList$Builder
  extends Message.Builder<RequestObjectList>
{
  public CursorInfo cursor;
  public Long objid;
  public ByteString requestid;
  public Integer version;
  
  public RequestObjectList$Builder() {}
  
  /**
   * A null source gives an empty builder.
   */
  public RequestObjectList$Builder(RequestObjectList list)
  {
    super(list);
    if (list == null) {
      return;
    }
    this.requestid = list.requestid;
    this.objid = list.objid;
    this.cursor = list.cursor;
    this.version = list.version;
  }
  
  /**
   * A new message each call, so the builder stays reusable.
   */
  public final RequestObjectList build()
  {
    return new RequestObjectList(this);
  }
  
  public final RequestObjectList$Builder cursor(CursorInfo cursor)
  {
    this.cursor = cursor;
    return this;
  }
  
  public final RequestObjectList$Builder objid(Long objid)
  {
    this.objid = objid;
    return this;
  }
  
  public final RequestObjectList$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }
  
  public final RequestObjectList$Builder version(Integer version)
  {
    this.version = version;
    return this;
  }
}
