/*
 * Builds a DeleteComment from a comment id and a request id. The build fails while either is null,
 * since both are REQUIRED.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class DeleteComment$Builder extends Message.Builder<DeleteComment> {

  public Long comment_id;
  public ByteString request_id;

  public DeleteComment$Builder() {
  }

  /**
   * Copies both fields from an existing message. With a null message both fields stay null, and
   * build would then fail.
   */
  public DeleteComment$Builder(DeleteComment message) {
    super(message);
    if (message == null) return;
    this.comment_id = message.comment_id;
    this.request_id = message.request_id;
  }

  public final DeleteComment$Builder comment_id(Long comment_id) {
    this.comment_id = comment_id;
    return this;
  }

  public final DeleteComment$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final DeleteComment build() {
    checkRequiredFields();
    return new DeleteComment(this);
  }
}
