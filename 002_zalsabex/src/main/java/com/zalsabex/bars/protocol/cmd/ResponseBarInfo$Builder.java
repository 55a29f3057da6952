/*
 * Gathers a request id, a list of BarInfo entries and an integer error value for a
 * ResponseBarInfo. Setters are chained, and the build step passes the builder to the message
 * constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBarInfo$Builder extends Message.Builder<ResponseBarInfo>
{
  public ByteString requestid;
  public List<BarInfo> bars;
  public Integer error;

  public ResponseBarInfo$Builder()
  {
  }

  public ResponseBarInfo$Builder(ResponseBarInfo message)
  {
    super(message);
    if (message == null)
      return;
    this.requestid = message.requestid;
    // Unlike the scalar fields, the list is passed through copyOf rather than shared by reference.
    this.bars = ResponseBarInfo.copyOf(message.bars);
    this.error = message.error;
  }

  public final ResponseBarInfo$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseBarInfo$Builder bars(List<BarInfo> bars)
  {
    this.bars = bars;
    return this;
  }

  public final ResponseBarInfo$Builder error(Integer error)
  {
    this.error = error;
    return this;
  }

  public final ResponseBarInfo build()
  {
    return new ResponseBarInfo(this);
  }
}
