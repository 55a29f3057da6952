/*
 * Builder for a notify request with an optional user id and content string. The message declares
 * no REQUIRED fields, so build() creates the FollowUserNotifyRequest directly without calling
 * checkRequiredFields. An empty builder therefore yields a message with both fields null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FollowUserNotifyRequest$Builder extends Message.Builder<FollowUserNotifyRequest>
{
  public Integer UserId;
  public String Content;

  public FollowUserNotifyRequest$Builder()
  {
  }

  public FollowUserNotifyRequest$Builder(FollowUserNotifyRequest request)
  {
    super(request);
    if (request == null)
      return;
    this.UserId = request.UserId;
    this.Content = request.Content;
  }

  public final FollowUserNotifyRequest$Builder UserId(Integer userId)
  {
    this.UserId = userId;
    return this;
  }

  public final FollowUserNotifyRequest$Builder Content(String content)
  {
    this.Content = content;
    return this;
  }

  @Override
  public final FollowUserNotifyRequest build()
  {
    return new FollowUserNotifyRequest(this);
  }
}
