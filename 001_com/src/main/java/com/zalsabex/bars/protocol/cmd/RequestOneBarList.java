/*
 * Immutable two-field Wire message holding a request id (bytes, tag 1) and a user id (int32, tag
 * 2). It is built either from the public constructor or from the nested Builder's build(). Both
 * paths store the values unchanged through the package-private constructor. equals compares both
 * fields, and hashCode combines them and caches the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class RequestOneBarList
  extends Message
{
  /**
   * The constructors never fall back to these defaults; an unset field is null.
   */
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  private static final long serialVersionUID = 0L;
  /**
   * The tag numbers, not the declaration order, decide the encoding. userid is declared first here
   * but is field 2 on the wire.
   */
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer userid;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;
  
  public RequestOneBarList(ByteString requestid, Integer userid) {
      // The throwaway Builder only satisfies the Message base constructor.
      this(new Builder(), requestid, userid);
  }

  RequestOneBarList(Builder builder, ByteString requestid, Integer userid) {
      super(builder);
    this.requestid = requestid;
    this.userid = userid;
  }
  
  RequestOneBarList(Builder builder) {
      this(builder, builder.requestid, builder.userid);
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestOneBarList)) {
      return false;
    }
    RequestOneBarList list = (RequestOneBarList)other;
    // Both fields must match, and any other class compares unequal.
    return equals(this.requestid, list.requestid) && equals(this.userid, list.userid);
  }
  
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: requestid null and userid 4 give 0, then 0*37+4=4. A final value of 0 is not
      // cached and is recomputed every time.
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
    extends Message.Builder<RequestOneBarList>
  {
    public ByteString requestid;
    public Integer userid;

    public Builder() {}

    public Builder(RequestOneBarList list)
    {
      super(list);
      // A null source leaves both fields null.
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

    public final Builder requestid(ByteString requestid)
    {
      this.requestid = requestid;
      return this;
    }

    public final Builder userid(Integer userid)
    {
      this.userid = userid;
      return this;
    }
  }
}
