/*
 * Chained builder for PostBuzzComment holding a request id and a BuzzComment. Setters store their
 * argument and return this builder, the copy constructor reads both fields from a non-null
 * message, and build() passes the builder to the package-private constructor.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;

public final class PostBuzzComment$Builder
  extends Message.Builder<PostBuzzComment>
{
  public BuzzComment BuzzComment;
  public String RequestId;
  
  public PostBuzzComment$Builder() {}
  
  public PostBuzzComment$Builder(PostBuzzComment comment)
  {
    super(comment);
    if (comment != null)
    {
      this.RequestId = comment.RequestId;
      this.BuzzComment = comment.BuzzComment;
    }
  }
  
  public final PostBuzzComment$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }
  
  public final PostBuzzComment$Builder BuzzComment(BuzzComment comment)
  {
    this.BuzzComment = comment;
    return this;
  }
  
  @Override
  public final PostBuzzComment build()
  {
    return new PostBuzzComment(this);
  }
}
