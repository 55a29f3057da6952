/*
 * Immutable two-field message: a byte request id as field 1 and a 32-bit user id as field 2. It is
 * built only through its builder, and it is compared and hashed by both fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestOneBarList extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer userid;

  RequestOneBarList(RequestOneBarList$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.userid = builder.userid;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestOneBarList))
      return false;
    RequestOneBarList that = (RequestOneBarList)other;
    return (equals(this.requestid, that.requestid)) && (equals(this.userid, that.userid));
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // Zero in the cached hashCode means not yet computed. With requestid null and userid 5 the
    // hash is 0*37+5 = 5.
    if (result == 0)
    {
      result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      result += (this.userid != null ? this.userid.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
