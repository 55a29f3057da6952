/*
 * Holds a request id and an integer user id for a RequestOneBarList. The values are filled by
 * chained setters or copied from an existing message, and build passes the builder whole to the
 * message constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestOneBarList$Builder extends Message.Builder<RequestOneBarList>
{
  public ByteString requestid;
  public Integer userid;

  public RequestOneBarList$Builder()
  {
  }

  public RequestOneBarList$Builder(RequestOneBarList message)
  {
    super(message);
    // With a null source both fields stay null.
    if (message == null)
      return;
    this.requestid = message.requestid;
    this.userid = message.userid;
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

  public final RequestOneBarList build()
  {
    return new RequestOneBarList(this);
  }
}
