/*
 * Immutable Wire protobuf message that holds a request id, a repeated list of LikeInfo entries, a
 * nested CursorInfo message and an error code. The Builder gathers the values through public
 * fields or chained setters. build() then passes the builder to the package-private constructor,
 * which hands the values on to the private one. equals and hashCode each walk all four fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseLikeInfo extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<LikeInfo> DEFAULT_LIKES = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * Repeated field: a list in the message, with each entry encoded under tag 2.
   */
  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<LikeInfo> likes;

  /**
   * A nested message; two ResponseLikeInfo objects are equal only if their cursors are equal as
   * well.
   */
  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  /**
   * Passes an unused, empty Builder to the superclass; field values come only from the arguments.
   */
  public ResponseLikeInfo(ByteString requestId, List<LikeInfo> likeList, CursorInfo cursorInfo, Integer errorCode) {
      this(new Builder(), requestId, likeList, cursorInfo, errorCode);
  }

  private ResponseLikeInfo(Builder builder, ByteString requestId, List<LikeInfo> likeList, CursorInfo cursorInfo, Integer errorCode) {
      super(builder);
    this.requestid = requestId;
    // The like list is passed through immutableCopyOf, while the cursor reference is kept as
    // supplied.
    this.likes = immutableCopyOf(likeList);
    this.cursor = cursorInfo;
    this.error = errorCode;
  }

  ResponseLikeInfo(Builder source)
  {
    // Reached from build(), which passes both the builder and its four fields.
    this(source, source.requestid, source.likes, source.cursor, source.error);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof ResponseLikeInfo))
      bool = false;
    else {
      // Reached only after the instanceof check, so this cast cannot fail.
      ResponseLikeInfo that = (ResponseLikeInfo)other;
      bool = equals(this.requestid, that.requestid);
      if (bool) {
        bool = equals(this.likes, that.likes);
        if (bool) {
          bool = equals(this.cursor, that.cursor);
          if (bool)
            bool = equals(this.error, that.error);
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // The arithmetic is plain int and wraps silently on overflow. That is harmless, since a hash
    // only has to be the same each time for equal messages.
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      int k = ((this.likes != null ? this.likes.hashCode() : 1) + j) * 37;
      i = ((this.cursor != null ? this.cursor.hashCode() : 0) + k) * 37 + (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ResponseLikeInfo>
  {
    public ByteString requestid;
    public List<LikeInfo> likes;
    public CursorInfo cursor;
    public Integer error;

    public Builder()
    {
    }

    public Builder(ResponseLikeInfo message)
    {
      super(message);
      // A null message is accepted and leaves every field unset.
      if (message != null)
      {
        this.requestid = message.requestid;
        this.likes = ResponseLikeInfo.copyOf(message.likes);
        this.cursor = message.cursor;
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

    public final Builder likes(List<LikeInfo> likeList)
    {
      // checkForNulls screens the list for null elements before it is stored.
      this.likes = checkForNulls(likeList);
      return this;
    }

    public final Builder requestid(ByteString requestId)
    {
      this.requestid = requestId;
      return this;
    }

    @Override
    public final ResponseLikeInfo build()
    {
      // Each build() creates a separate message from the builder's current field values.
      return new ResponseLikeInfo(this);
    }
  }
}
