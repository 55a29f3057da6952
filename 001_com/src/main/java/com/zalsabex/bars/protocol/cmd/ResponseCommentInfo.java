/*
 * Immutable Wire protobuf message that carries a request id, a repeated list of CommentInfo
 * entries, a nested CursorInfo message and an error code. A caller either passes all four values
 * to the public constructor, or sets them on the Builder and calls build(). Either way, the values
 * end up in the private constructor, and that constructor is the only place the fields are
 * assigned. equals and hashCode both cover all four fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseCommentInfo extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<CommentInfo> DEFAULT_COMMENTS = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = 0;
  private static final long serialVersionUID = 0L;

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<CommentInfo> comments;

  /**
   * A nested message with no explicit datatype, so it takes part in equals and hashCode through
   * CursorInfo's own methods.
   */
  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  /**
   * Argument order follows the tag order of the fields, so it is easy to swap two arguments that
   * share a type.
   */
  public ResponseCommentInfo(ByteString requestId, List<CommentInfo> commentList, CursorInfo cursorInfo, Integer errorCode) {
      this(new Builder(), requestId, commentList, cursorInfo, errorCode);
  }

  private ResponseCommentInfo(Builder builder, ByteString requestId, List<CommentInfo> commentList, CursorInfo cursorInfo, Integer errorCode) {
      super(builder);
    this.requestid = requestId;
    // The comment list is passed through immutableCopyOf, while the cursor object is kept as the
    // very instance the caller supplied.
    this.comments = immutableCopyOf(commentList);
    this.cursor = cursorInfo;
    this.error = errorCode;
  }

  ResponseCommentInfo(Builder source)
  {
    this(source, source.requestid, source.comments, source.cursor, source.error);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof ResponseCommentInfo))
      bool = false;
    else {
      ResponseCommentInfo that = (ResponseCommentInfo)other;
      bool = equals(this.requestid, that.requestid);
      if (bool) {
        // The list is compared after the request id and before the cursor, so a mismatched id
        // skips the list comparison entirely.
        bool = equals(this.comments, that.comments);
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
    if (i == 0) {
      int j = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      // A null list adds 1 to the hash, while any other null field adds 0. With every field null:
      // j = 0, k = (1 + 0) * 37 = 37, i = (0 + 37) * 37 + 0 = 1369.
      int k = ((this.comments != null ? this.comments.hashCode() : 1) + j) * 37;
      i = ((this.cursor != null ? this.cursor.hashCode() : 0) + k) * 37 + (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ResponseCommentInfo>
  {
    public ByteString requestid;
    public List<CommentInfo> comments;
    public CursorInfo cursor;
    public Integer error;

    public Builder()
    {
    }

    public Builder(ResponseCommentInfo message)
    {
      super(message);
      if (message != null)
      {
        this.requestid = message.requestid;
        this.comments = ResponseCommentInfo.copyOf(message.comments);
        // The cursor is shared by reference with the source message, while the list goes through
        // copyOf.
        this.cursor = message.cursor;
        this.error = message.error;
      }
    }

    public final Builder comments(List<CommentInfo> commentList)
    {
      // checkForNulls screens the new list for null elements before the builder keeps it.
      this.comments = checkForNulls(commentList);
      return this;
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

    public final Builder requestid(ByteString requestId)
    {
      this.requestid = requestId;
      return this;
    }

    @Override
    public final ResponseCommentInfo build()
    {
      // Each call builds a new message from the builder's current fields, so one builder can
      // produce several messages as its fields change.
      return new ResponseCommentInfo(this);
    }
  }
}
