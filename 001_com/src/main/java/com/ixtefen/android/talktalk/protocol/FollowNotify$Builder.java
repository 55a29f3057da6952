/*
 * Builder for a follow notification: set the followed user's id, the follow status and,
 * optionally, the follower count. build() checks the required fields and returns an immutable
 * FollowNotify. The copy constructor starts from an existing notify, or from nothing when given
 * null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FollowNotify$Builder extends Message.Builder<FollowNotify>
{
  public Integer FollowUserId;
  public FollowStatus Status;
  public Integer FollowerNum;

  public FollowNotify$Builder()
  {
  }

  public FollowNotify$Builder(FollowNotify notify)
  {
    super(notify);
    if (notify == null)
      return;
    this.FollowUserId = notify.FollowUserId;
    this.Status = notify.Status;
    this.FollowerNum = notify.FollowerNum;
  }

  public final FollowNotify$Builder FollowUserId(Integer followUserId)
  {
    this.FollowUserId = followUserId;
    return this;
  }

  public final FollowNotify$Builder Status(FollowStatus status)
  {
    this.Status = status;
    return this;
  }

  public final FollowNotify$Builder FollowerNum(Integer followerNum)
  {
    this.FollowerNum = followerNum;
    return this;
  }

  @Override
  public final FollowNotify build()
  {
    // Throws while FollowUserId or Status is null.
    checkRequiredFields();
    return new FollowNotify(this);
  }
}
