/*
 * Immutable protobuf message carrying an optional user id (UINT32, tag 1) and optional content
 * text (tag 2). It is made through either the builder or the public constructor, and both paths
 * end in the private constructor, which stores the values unchecked. Equality and hashing cover
 * both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserNotifyRequest extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final String DEFAULT_CONTENT = "";

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer UserId;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String Content;

  public FollowUserNotifyRequest(Integer userId, String content) {
      this(new FollowUserNotifyRequest$Builder(), userId, content);
  }

  private FollowUserNotifyRequest(FollowUserNotifyRequest$Builder builder, Integer userId, String content) {
      super(builder);
    this.UserId = userId;
    this.Content = content;
  }

  FollowUserNotifyRequest(FollowUserNotifyRequest$Builder builder)
  {
    this(builder, builder.UserId, builder.Content);
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof FollowUserNotifyRequest))
      return false;
    FollowUserNotifyRequest other = (FollowUserNotifyRequest)object;
    return (equals(this.UserId, other.UserId)) && (equals(this.Content, other.Content));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // With UserId 4 and Content null the result is 4*37+0 = 148, which is then cached in the
      // base field. A result of 0, as when both fields are null, is recomputed on each call.
      result = this.UserId != null ? this.UserId.hashCode() : 0;
      result = result * 37 + (this.Content != null ? this.Content.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
