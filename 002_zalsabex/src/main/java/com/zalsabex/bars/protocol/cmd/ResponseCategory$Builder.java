/*
 * Builds a ResponseCategory from a request id, an integer version, a list of CategoryInfo and an
 * integer error value, set through chained setters or copied from an existing message. build hands
 * the builder to the message constructor without checking any field, so unset values become null
 * in the message.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ResponseCategory$Builder extends Message.Builder<ResponseCategory>
{
  public ByteString requestid;
  public Integer version;
  public List<CategoryInfo> infos;
  public Integer error;

  public ResponseCategory$Builder()
  {
  }

  public ResponseCategory$Builder(ResponseCategory message)
  {
    super(message);
    if (message == null)
      return;
    this.requestid = message.requestid;
    this.version = message.version;
    // The infos list is passed through copyOf instead of being shared by reference like the scalar
    // fields.
    this.infos = ResponseCategory.copyOf(message.infos);
    this.error = message.error;
  }

  public final ResponseCategory$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseCategory$Builder version(Integer version)
  {
    this.version = version;
    return this;
  }

  public final ResponseCategory$Builder infos(List<CategoryInfo> infos)
  {
    this.infos = infos;
    return this;
  }

  public final ResponseCategory$Builder error(Integer error)
  {
    this.error = error;
    return this;
  }

  public final ResponseCategory build()
  {
    return new ResponseCategory(this);
  }
}
