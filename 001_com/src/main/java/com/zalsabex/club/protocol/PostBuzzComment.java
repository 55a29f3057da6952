/*
 * Immutable Wire message pairing a request id string at tag 1 with a BuzzComment at tag 2. It is
 * built either by the two-argument constructor or by PostBuzzComment$Builder.build(), and equals
 * and hashCode use both fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostBuzzComment
  extends Message
{
  public static final String DEFAULT_REQUESTID = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag=2)
  public final BuzzComment BuzzComment;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;
  
  public PostBuzzComment(String requestId, BuzzComment comment) {
      this(new PostBuzzComment$Builder(), requestId, comment);
  }

  /**
   * This constructor is private, so other classes reach it only through the public constructor or
   * the builder path. Both values are stored as given.
   */
  private PostBuzzComment(PostBuzzComment$Builder builder, String requestId, BuzzComment comment) {
      super(builder);
    this.RequestId = requestId;
    this.BuzzComment = comment;
  }
  
  PostBuzzComment(PostBuzzComment$Builder builder)
  {
    // super(builder) keeps the unknown fields that were decoded into the builder.
    this( builder, builder.RequestId, builder.BuzzComment);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PostBuzzComment)) {
      return false;
    }
    PostBuzzComment comment = (PostBuzzComment)other;
    return (equals(this.RequestId, comment.RequestId)) && (equals(this.BuzzComment, comment.BuzzComment));
  }
  
  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // If both fields are null the result is 0*37+0 = 0, which looks uncomputed, so it is
      // recalculated on each call.
      i = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = i * 37 + (this.BuzzComment != null ? this.BuzzComment.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
