/*
 * Immutable response message with a byte request id, a repeated MemberInfo list, a nested
 * CursorInfo, a 32-bit version and a 32-bit error value, numbered 1 to 5. It is built only from
 * its builder, taking the list through immutableCopyOf and the others as given. equals and
 * hashCode cover all five fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberInfo extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<MemberInfo> DEFAULT_MEMBERS = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<MemberInfo> members;

  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer error;

  ResponseMemberInfo(ResponseMemberInfo$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.members = immutableCopyOf(builder.members);
    this.cursor = builder.cursor;
    this.version = builder.version;
    this.error = builder.error;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ResponseMemberInfo))
      return false;
    ResponseMemberInfo that = (ResponseMemberInfo)other;
    // Fields are compared in declaration order with the inherited two-argument equals, and the
    // first mismatch ends the check.
    return (equals(this.requestid, that.requestid)) && (equals(this.members, that.members)) && (equals(this.cursor, that.cursor)) && (equals(this.version, that.version)) && (equals(this.error, that.error));
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // Four multiply-by-37 steps fold the fields in order. Example: requestid null, members empty
    // (hash 1), cursor null, version 2 and error 0 give 0, then 37, then 1369, then
    // (2+1369)*37=50727, then 50727.
    if (result == 0)
    {
      result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      result = ((this.members != null ? this.members.hashCode() : 0) + result) * 37;
      result = ((this.cursor != null ? this.cursor.hashCode() : 0) + result) * 37;
      result = ((this.version != null ? this.version.hashCode() : 0) + result) * 37;
      result += (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
