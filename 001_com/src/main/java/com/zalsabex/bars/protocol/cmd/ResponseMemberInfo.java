/*
 * Immutable Wire protobuf message with five fields: a request id, a repeated list of MemberInfo
 * entries, a nested CursorInfo message, a version number and an error code. Callers either pass
 * all five values to the public constructor, or set them on the Builder and call build(). build()
 * goes through the package-private constructor to the private one, where the fields are assigned.
 * equals and hashCode fold all five fields in tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberInfo extends Message
{
  /**
   * The constructors never substitute these defaults; a null field passed in stays null.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<MemberInfo> DEFAULT_MEMBERS = Collections.emptyList();
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<MemberInfo> members;

  @ProtoField(tag=3)
  public final CursorInfo cursor;

  /**
   * Here version sits at tag 4 and error at tag 5. The tag numbers must match the peer's schema
   * for decoding to work.
   */
  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer error;

  /**
   * The parameters follow tag order. listVersion and errorCode are both Integer, so swapping them
   * still compiles.
   */
  public ResponseMemberInfo(ByteString requestId, List<MemberInfo> memberList, CursorInfo cursorInfo, Integer listVersion, Integer errorCode) {
      this(new Builder(), requestId, memberList, cursorInfo, listVersion, errorCode);
  }

  private ResponseMemberInfo(Builder builder, ByteString requestId, List<MemberInfo> memberList, CursorInfo cursorInfo, Integer listVersion, Integer errorCode) {
      super(builder);
    this.requestid = requestId;
    // Only the member list is routed through immutableCopyOf; the other four values are stored as
    // passed.
    this.members = immutableCopyOf(memberList);
    this.cursor = cursorInfo;
    this.version = listVersion;
    this.error = errorCode;
  }

  ResponseMemberInfo(Builder source)
  {
    // Called by build(), with the builder and all five of its fields.
    this(source, source.requestid, source.members, source.cursor, source.version, source.error);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof ResponseMemberInfo))
      bool = false;
    else {
      ResponseMemberInfo that = (ResponseMemberInfo)other;
      // Five fields are compared, each only if every earlier one matched; the order is requestid,
      // members, cursor, version, error.
      bool = equals(this.requestid, that.requestid);
      if (bool) {
        bool = equals(this.members, that.members);
        if (bool) {
          bool = equals(this.cursor, that.cursor);
          if (bool) {
            bool = equals(this.version, that.version);
            if (bool)
              bool = equals(this.error, that.error);
          }
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // Each stage multiplies by 37 before the next field is added. Example: only version 3 and
    // error 0 set gives j = 0, k = (1 + 0) * 37 = 37, m = (0 + 37) * 37 = 1369, i = (3 + 1369) *
    // 37 + 0 = 50764. A null members list adds 1; the other null fields add 0.
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      int k = ((this.members != null ? this.members.hashCode() : 1) + j) * 37;
      int m = ((this.cursor != null ? this.cursor.hashCode() : 0) + k) * 37;
      i = ((this.version != null ? this.version.hashCode() : 0) + m) * 37 + (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ResponseMemberInfo>
  {
    public ByteString requestid;
    public List<MemberInfo> members;
    public CursorInfo cursor;
    public Integer version;
    public Integer error;

    public Builder()
    {
    }

    public Builder(ResponseMemberInfo message)
    {
      super(message);
      // A null message leaves all five fields null.
      if (message != null)
      {
        this.requestid = message.requestid;
        this.members = ResponseMemberInfo.copyOf(message.members);
        this.cursor = message.cursor;
        this.version = message.version;
        this.error = message.error;
      }
    }

    public final Builder cursor(CursorInfo cursorInfo)
    {
      this.cursor = cursorInfo;
      return this;
    }

    public final Builder error(Integer errorCode)
    {
      this.error = errorCode;
      return this;
    }

    public final Builder members(List<MemberInfo> memberList)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.members = checkForNulls(memberList);
      return this;
    }

    public final Builder requestid(ByteString requestId)
    {
      this.requestid = requestId;
      return this;
    }

    /**
     * This setter stores whatever Integer it is given, including null.
     */
    public final Builder version(Integer listVersion)
    {
      this.version = listVersion;
      return this;
    }

    @Override
    public final ResponseMemberInfo build()
    {
      // Each call returns a new message that captures the builder's current five fields.
      return new ResponseMemberInfo(this);
    }
  }
}
