/*
 * Assembles a CommentDetailResponse from an item id, a list of UserCommentInfo entries and a
 * version. Each setter returns the builder, and build() refuses to construct while item_id, the
 * one required field, is null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

public final class CommentDetailResponse$Builder extends Message.Builder<CommentDetailResponse> {

  public Long item_id;

  public List<UserCommentInfo> comments;

  public Integer version;

  public CommentDetailResponse$Builder() {
  }

  /**
   * The comments list is copied into a new ArrayList, so later edits on the builder do not reach
   * the original message. A null message leaves all fields null.
   */
  public CommentDetailResponse$Builder(CommentDetailResponse message) {
    super(message);
    if (message == null) return;
    this.item_id = message.item_id;
    this.comments = (message.comments == null ? null : new java.util.ArrayList<>(message.comments));
    this.version = message.version;
  }

  public final CommentDetailResponse$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  /**
  *array of comments info
  */
  public final CommentDetailResponse$Builder comments(List<UserCommentInfo> comments) {
    this.comments = comments;
    return this;
  }

  public final CommentDetailResponse$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final CommentDetailResponse build() {
    checkRequiredFields();
    return new CommentDetailResponse(this);
  }
}
