/*
 * Collects a request id, a list of CommentInfo, a CursorInfo and an integer error value for a
 * ResponseCommentInfo. Setters assign the value given and return this for chaining. The copy
 * constructor reads each field from an existing message, and build passes the builder straight to
 * the message constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ResponseCommentInfo$Builder extends Message.Builder<ResponseCommentInfo>
{
  public ByteString requestid;
  public List<CommentInfo> comments;
  public CursorInfo cursor;
  public Integer error;

  public ResponseCommentInfo$Builder()
  {
  }

  public ResponseCommentInfo$Builder(ResponseCommentInfo message)
  {
    super(message);
    if (message == null)
      return;
    this.requestid = message.requestid;
    // Only the comments list is passed through copyOf; the cursor is shared by reference with the
    // source message.
    this.comments = ResponseCommentInfo.copyOf(message.comments);
    this.cursor = message.cursor;
    this.error = message.error;
  }

  public final ResponseCommentInfo$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseCommentInfo$Builder comments(List<CommentInfo> comments)
  {
    this.comments = comments;
    return this;
  }

  public final ResponseCommentInfo$Builder cursor(CursorInfo cursor)
  {
    this.cursor = cursor;
    return this;
  }

  public final ResponseCommentInfo$Builder error(Integer error)
  {
    this.error = error;
    return this;
  }

  public final ResponseCommentInfo build()
  {
    return new ResponseCommentInfo(this);
  }
}
