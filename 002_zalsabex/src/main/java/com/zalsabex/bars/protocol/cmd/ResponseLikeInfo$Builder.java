/*
 * Builds a ResponseLikeInfo from a request id, a list of LikeInfo, a CursorInfo and an integer
 * error value. Setters are chained, and the copy constructor reads an existing message but does
 * nothing for null. build passes the builder to the message constructor with no checks.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ResponseLikeInfo$Builder extends Message.Builder<ResponseLikeInfo>
{
  public ByteString requestid;
  public List<LikeInfo> likes;
  public CursorInfo cursor;
  public Integer error;

  public ResponseLikeInfo$Builder()
  {
  }

  public ResponseLikeInfo$Builder(ResponseLikeInfo message)
  {
    super(message);
    if (message == null)
      return;
    this.requestid = message.requestid;
    // The likes list alone goes through copyOf; the other three fields are shared by reference.
    this.likes = ResponseLikeInfo.copyOf(message.likes);
    this.cursor = message.cursor;
    this.error = message.error;
  }

  public final ResponseLikeInfo$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseLikeInfo$Builder likes(List<LikeInfo> likes)
  {
    this.likes = likes;
    return this;
  }

  public final ResponseLikeInfo$Builder cursor(CursorInfo cursor)
  {
    this.cursor = cursor;
    return this;
  }

  public final ResponseLikeInfo$Builder error(Integer error)
  {
    this.error = error;
    return this;
  }

  public final ResponseLikeInfo build()
  {
    return new ResponseLikeInfo(this);
  }
}
