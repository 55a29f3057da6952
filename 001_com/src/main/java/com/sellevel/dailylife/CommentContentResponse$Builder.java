/*
 * Builds a CommentContentResponse from a request id, a list of UserCommentInfo entries and a total
 * count, with setters that chain by returning this builder. build() checks that request_id is set,
 * while comments and total_count may be left null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class CommentContentResponse$Builder extends Message.Builder<CommentContentResponse> {

  public ByteString request_id;

  public List<UserCommentInfo> comments;

  public Integer total_count;

  public CommentContentResponse$Builder() {
  }

  /**
   * The comments list is copied into a new ArrayList, so the builder and the source message never
   * share one list. A null message leaves every field null.
   */
  public CommentContentResponse$Builder(CommentContentResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    this.comments = (message.comments == null ? null : new java.util.ArrayList<>(message.comments));
    this.total_count = message.total_count;
  }

  public final CommentContentResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  /**
  *array of comments info
  */
  public final CommentContentResponse$Builder comments(List<UserCommentInfo> comments) {
    // Keeps the caller's list by reference until build().
    this.comments = comments;
    return this;
  }

  /**
  *total count of comments under a item
  */
  public final CommentContentResponse$Builder total_count(Integer total_count) {
    this.total_count = total_count;
    return this;
  }

  @Override
  public final CommentContentResponse build() {
    checkRequiredFields();
    return new CommentContentResponse(this);
  }
}
