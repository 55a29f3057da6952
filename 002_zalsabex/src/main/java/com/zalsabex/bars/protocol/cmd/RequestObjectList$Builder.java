/*
 * Collects the four fields of a RequestObjectList in public mutable fields, either from scratch or
 * copied from an existing message, and hands itself to the message constructor on build. Each
 * setter returns this so calls can be chained; nothing is validated, so unset fields reach the
 * message as null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestObjectList$Builder extends Message.Builder<RequestObjectList>
{
  public ByteString requestid;
  public Long objid;
  public CursorInfo cursor;
  public Integer version;

  public RequestObjectList$Builder()
  {
  }

  public RequestObjectList$Builder(RequestObjectList message)
  {
    super(message);
    // A null source leaves every field null, the same state the no-argument constructor gives.
    if (message == null)
      return;
    this.requestid = message.requestid;
    this.objid = message.objid;
    this.cursor = message.cursor;
    this.version = message.version;
  }

  public final RequestObjectList$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final RequestObjectList$Builder objid(Long objid)
  {
    this.objid = objid;
    return this;
  }

  public final RequestObjectList$Builder cursor(CursorInfo cursor)
  {
    this.cursor = cursor;
    return this;
  }

  public final RequestObjectList$Builder version(Integer version)
  {
    this.version = version;
    return this;
  }

  public final RequestObjectList build()
  {
    return new RequestObjectList(this);
  }
}
