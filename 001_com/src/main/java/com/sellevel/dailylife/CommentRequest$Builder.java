/*
 * Builds a CommentRequest from a comment id and an optional version, with chaining setters.
 * build() fails while comment_id is null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class CommentRequest$Builder extends Message.Builder<CommentRequest> {

  public Long comment_id;

  public Integer version;

  public CommentRequest$Builder() {
  }

  /**
   * A null message leaves both fields null.
   */
  public CommentRequest$Builder(CommentRequest message) {
    super(message);
    if (message == null) return;
    this.comment_id = message.comment_id;
    this.version = message.version;
  }

  public final CommentRequest$Builder comment_id(Long comment_id) {
    this.comment_id = comment_id;
    return this;
  }

  public final CommentRequest$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final CommentRequest build() {
    checkRequiredFields();
    return new CommentRequest(this);
  }
}
