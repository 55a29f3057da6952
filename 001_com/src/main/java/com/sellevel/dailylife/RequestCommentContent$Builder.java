/*
 * Assembles a RequestCommentContent message from a list of CommentRequest entries and a request
 * identifier. Setters chain, and build() rejects a missing request_id.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestCommentContent$Builder extends Message.Builder< RequestCommentContent > {

  public List< CommentRequest > comment_requests;
  public ByteString             request_id;

  public RequestCommentContent$Builder() {
  }

  public RequestCommentContent$Builder( RequestCommentContent message ) {
    super( message );
    if ( message == null )
      return;
    // The new ArrayList keeps this builder's list separate from the source message's list; null
    // stays null.
    this.comment_requests = (message.comment_requests == null ? null : new java.util.ArrayList<>(message.comment_requests));
    this.request_id = message.request_id;
  }

  /*
   * 请求列表
   */
  public final RequestCommentContent$Builder comment_requests( List< CommentRequest > comment_requests ) {
    // Stores the caller's list itself, so changes made to that list before build() are still
    // picked up.
    this.comment_requests = comment_requests;
    return this;
  }

  /*
   * 请求ID
   */
  public final RequestCommentContent$Builder request_id( ByteString request_id ) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final RequestCommentContent build() {
    checkRequiredFields();
    return new RequestCommentContent( this );
  }
}
