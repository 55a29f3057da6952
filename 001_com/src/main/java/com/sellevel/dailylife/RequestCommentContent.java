/*
 * Defines an immutable Wire protobuf message that pairs a repeated CommentRequest field with a
 * required bytes request id. Instances come from RequestCommentContent$Builder. equals compares
 * both fields, and hashCode caches a value that starts from the list's hash.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestCommentContent extends Message {

  public static final List< CommentRequest > DEFAULT_COMMENT_REQUESTS = Collections.emptyList();
  public static final ByteString             DEFAULT_REQUEST_ID       = ByteString.EMPTY;

  /*
   * 请求列表
   */
  @ProtoField( tag = 1, label = Message.Label.REPEATED )
  public final List< CommentRequest > comment_requests;

  /*
   * 请求ID
   */
  @ProtoField( tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
  public final ByteString request_id;

  RequestCommentContent( RequestCommentContent$Builder builder ) {
    super( builder );

    // The list goes through the inherited immutableCopyOf helper instead of keeping the builder's
    // reference.
    this.comment_requests = immutableCopyOf( builder.comment_requests );
    this.request_id = builder.request_id;
  }

  @Override
  public final boolean equals( Object other ) {
    if ( other == this )
      return true;
    if ( !( other instanceof RequestCommentContent ) )
      return false;
    RequestCommentContent o = (RequestCommentContent) other;
    return equals( comment_requests, o.comment_requests ) && equals( request_id, o.request_id );
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if ( result == 0 ) {
      // Here the list is hashed first. Example: an empty list gives 1, then a null request_id
      // gives 1*37 + 0 = 37.
      result =
          comment_requests != null ? comment_requests.hashCode() : 0;
      result = result * 37 + ( request_id != null ? request_id.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

}
