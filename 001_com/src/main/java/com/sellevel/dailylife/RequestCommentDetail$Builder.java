/*
 * Collects a long item id, a bytes request id and two optional integers, version and
 * comment_count, for a RequestCommentDetail message. Values come from chained setters or are
 * copied from an existing message, and then the message is built.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestCommentDetail$Builder extends Message.Builder< RequestCommentDetail > {

  public Long       item_id;
  public ByteString request_id;
  public Integer    version;
  public Integer    comment_count;

  public RequestCommentDetail$Builder() {
  }

  public RequestCommentDetail$Builder( RequestCommentDetail message ) {
    super( message );
    if ( message == null )
      return;
    this.item_id = message.item_id;
    this.request_id = message.request_id;
    this.version = message.version;
    this.comment_count = message.comment_count;
  }

  /*
   * 说说ID
   */
  public final RequestCommentDetail$Builder item_id( Long item_id ) {
    this.item_id = item_id;
    return this;
  }

  /*
   * 请求ID
   */
  public final RequestCommentDetail$Builder request_id( ByteString request_id ) {
    this.request_id = request_id;
    return this;
  }

  /*
   * 当前版本号
   */
  public final RequestCommentDetail$Builder version( Integer version ) {
    this.version = version;
    return this;
  }

  /*
   * 当前评论数量
   */
  public final RequestCommentDetail$Builder comment_count( Integer comment_count ) {
    this.comment_count = comment_count;
    return this;
  }

  @Override
  public final RequestCommentDetail build() {
    // Only item_id and request_id are REQUIRED in the message, so build() fails when either one is
    // null but accepts version and comment_count left unset.
    checkRequiredFields();
    return new RequestCommentDetail( this );
  }
}
