/*
 * Immutable message carrying a byte request id, a 64-bit object id, a nested CursorInfo and a
 * 32-bit version, tagged as fields 1 to 4. It is made only through its builder, whose values it
 * copies unchanged, and it compares and hashes by all four fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestObjectList extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Long DEFAULT_OBJID = Long.valueOf(0L);
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long objid;

  /**
   * Without a datatype the field holds the nested CursorInfo message.
   */
  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer version;

  RequestObjectList(RequestObjectList$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.objid = builder.objid;
    this.cursor = builder.cursor;
    this.version = builder.version;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RequestObjectList))
      return false;
    RequestObjectList that = (RequestObjectList)other;
    return (equals(this.requestid, that.requestid)) && (equals(this.objid, that.objid)) && (equals(this.cursor, that.cursor)) && (equals(this.version, that.version));
  }

  public final int hashCode()
  {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed.
    // Example: requestid null, objid 2, cursor null and version 3 give 0, then (2+0)*37=74, then
    // (0+74)*37=2738, then 2738+3=2741.
    int result = this.hashCode;
    if (result == 0)
    {
      result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      result = ((this.objid != null ? this.objid.hashCode() : 0) + result) * 37;
      result = ((this.cursor != null ? this.cursor.hashCode() : 0) + result) * 37;
      result += (this.version != null ? this.version.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
