/*
 * Collects the five fields of a ResponseMemberInfo: a request id, a list of MemberInfo, a
 * CursorInfo, an integer version and an integer error value. Each setter stores its argument and
 * returns this so calls chain. The copy constructor fills every field from an existing message,
 * and build passes the builder to the message constructor without validation.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ResponseMemberInfo$Builder extends Message.Builder<ResponseMemberInfo>
{
  public ByteString requestid;
  public List<MemberInfo> members;
  public CursorInfo cursor;
  public Integer version;
  public Integer error;

  public ResponseMemberInfo$Builder()
  {
  }

  public ResponseMemberInfo$Builder(ResponseMemberInfo message)
  {
    super(message);
    if (message == null)
      return;
    this.requestid = message.requestid;
    // Of the five fields only members is passed through copyOf; the others are shared by
    // reference.
    this.members = ResponseMemberInfo.copyOf(message.members);
    this.cursor = message.cursor;
    this.version = message.version;
    this.error = message.error;
  }

  public final ResponseMemberInfo$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseMemberInfo$Builder members(List<MemberInfo> members)
  {
    this.members = members;
    return this;
  }

  public final ResponseMemberInfo$Builder cursor(CursorInfo cursor)
  {
    this.cursor = cursor;
    return this;
  }

  public final ResponseMemberInfo$Builder version(Integer version)
  {
    this.version = version;
    return this;
  }

  public final ResponseMemberInfo$Builder error(Integer error)
  {
    this.error = error;
    return this;
  }

  public final ResponseMemberInfo build()
  {
    return new ResponseMemberInfo(this);
  }
}
