package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Mutable staging for RequestOneBarList; no checks on set.
 */
public final class RequestOneBarList$Builder
  extends Message.Builder<RequestOneBarList>
{
  public ByteString requestid;
  public Integer userid;
  
  public RequestOneBarList$Builder() {}
  
  /**
   * A null source gives an empty builder.
   */
  public RequestOneBarList$Builder(RequestOneBarList list)
  {
    super(list);
    if (list == null) {
      return;
    }
    this.requestid = list.requestid;
    this.userid = list.userid;
  }
  
  public final RequestOneBarList build()
  {
    return new RequestOneBarList(this);
  }
  
  public final RequestOneBarList$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }
  
  public final RequestOneBarList$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }
}
