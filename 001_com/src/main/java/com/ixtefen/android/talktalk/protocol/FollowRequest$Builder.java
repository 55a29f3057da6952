/*
 * Collects the target user id and the requested follow status for a FollowRequest. build()
 * requires both to be set. The copy constructor fills them from an existing request, or leaves
 * them null when given null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FollowRequest$Builder extends Message.Builder<FollowRequest>
{
  public Integer FollowUserId;
  public FollowStatus Status;

  public FollowRequest$Builder()
  {
  }

  public FollowRequest$Builder(FollowRequest request)
  {
    super(request);
    if (request == null)
      return;
    this.FollowUserId = request.FollowUserId;
    this.Status = request.Status;
  }

  public final FollowRequest$Builder FollowUserId(Integer followUserId)
  {
    this.FollowUserId = followUserId;
    return this;
  }

  public final FollowRequest$Builder Status(FollowStatus status)
  {
    this.Status = status;
    return this;
  }

  @Override
  public final FollowRequest build()
  {
    // Throws while FollowUserId or Status is null.
    checkRequiredFields();
    return new FollowRequest(this);
  }
}
