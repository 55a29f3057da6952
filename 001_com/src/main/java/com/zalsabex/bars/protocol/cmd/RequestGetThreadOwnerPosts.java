/*
 * Immutable Wire protobuf message holding a request id (bytes, tag 1), a thread id (int64, tag 2)
 * and an owner id (int32, tag 3). Callers either pass all three values to the public constructor
 * or set them on the nested Builder and call build(). Both paths end in the package-private
 * constructor that takes a builder plus values. equals and a lazily cached hashCode cover exactly
 * these three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class RequestGetThreadOwnerPosts
  extends Message
{
  /**
   * The constructors never substitute these defaults. A field left unset stays null, so readers
   * must fall back to these constants themselves.
   */
  public static final Integer DEFAULT_OWNERID = Integer.valueOf(0);
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  private static final long serialVersionUID = 0L;
  /**
   * Wire matches fields by tag number, not by declaration order. Renumbering a tag breaks
   * compatibility with existing encoded data, but reordering the declarations does not.
   */
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer ownerid;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long threadid;
  
  public RequestGetThreadOwnerPosts(ByteString requestid, Long threadid, Integer ownerid) {
      // An empty Builder is created here only to satisfy the Message base constructor; the field
      // values come from the arguments.
      this(new Builder(), requestid, threadid, ownerid);
  }

  RequestGetThreadOwnerPosts(Builder builder, ByteString requestid, Long threadid, Integer ownerid) {
      super(builder);
    this.requestid = requestid;
    this.threadid = threadid;
    this.ownerid = ownerid;
  }
  
  RequestGetThreadOwnerPosts(Builder builder) {
      // build() reaches this constructor, which reads the builder's public fields as they stand at
      // that moment.
      this(builder, builder.requestid, builder.threadid, builder.ownerid);
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestGetThreadOwnerPosts)) {
      return false;
    }
    RequestGetThreadOwnerPosts posts = (RequestGetThreadOwnerPosts)other;
    return equals(this.requestid, posts.requestid) && equals(this.threadid, posts.threadid) && equals(this.ownerid, posts.ownerid);
  }
  
  public final int hashCode()
  {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // combination that really hashes to 0 is recomputed on every call. Example: requestid null,
    // threadid 5 and ownerid 7 give 0, then 0*37+5=5, then 5*37+7=192.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      result = result * 37 + (this.threadid != null ? this.threadid.hashCode() : 0);
      result = result * 37 + (this.ownerid != null ? this.ownerid.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder
    extends Message.Builder<RequestGetThreadOwnerPosts>
  {
    public Integer ownerid;
    public ByteString requestid;
    public Long threadid;

    public Builder() {}

    public Builder(RequestGetThreadOwnerPosts posts)
    {
      super(posts);
      // A null source leaves every field null, producing the same state as the no-argument
      // builder.
      if (posts == null) {
        return;
      }
      this.requestid = posts.requestid;
      this.threadid = posts.threadid;
      this.ownerid = posts.ownerid;
    }

    public final RequestGetThreadOwnerPosts build()
    {
      return new RequestGetThreadOwnerPosts(this);
    }

    /**
     * Each setter returns this so calls can be chained before build().
     */
    public final Builder ownerid(Integer ownerid)
    {
      this.ownerid = ownerid;
      return this;
    }

    public final Builder requestid(ByteString requestid)
    {
      this.requestid = requestid;
      return this;
    }

    public final Builder threadid(Long threadid)
    {
      this.threadid = threadid;
      return this;
    }
  }
}
