/*
 * Fills in the four optional fields of a CommentInfo: an action string, byte content, an integer
 * timestamp and a reply-to user id. Setters chain by returning the builder.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class CommentInfo$Builder extends Message.Builder<CommentInfo> {

  public String action;

  public ByteString content;

  public Integer timestamp;

  public Integer reply_to_user_id;

  public CommentInfo$Builder() {
  }

  /**
   * Copies all four fields from an existing message. A null message leaves them null.
   */
  public CommentInfo$Builder(CommentInfo message) {
    super(message);
    if (message == null) return;
    this.action = message.action;
    this.content = message.content;
    this.timestamp = message.timestamp;
    this.reply_to_user_id = message.reply_to_user_id;
  }

  public final CommentInfo$Builder action(String action) {
    this.action = action;
    return this;
  }

  public final CommentInfo$Builder content(ByteString content) {
    this.content = content;
    return this;
  }

  public final CommentInfo$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public final CommentInfo$Builder reply_to_user_id(Integer reply_to_user_id) {
    this.reply_to_user_id = reply_to_user_id;
    return this;
  }

  @Override
  public final CommentInfo build() {
    // There is no checkRequiredFields call, because CommentInfo has no required fields, so any
    // combination builds, even all null.
    return new CommentInfo(this);
  }
}
