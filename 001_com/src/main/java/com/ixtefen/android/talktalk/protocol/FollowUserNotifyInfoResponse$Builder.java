/*
 * Builder for the response holding a user's id, follower count, last notify time and notify
 * interval. The setters chain by returning this, and build() checks that UserId and FollowerNum
 * are set before creating the immutable FollowUserNotifyInfoResponse. The copy constructor hands
 * the source message to the base builder first and then copies the four fields. Given null, it
 * stops after the base call.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FollowUserNotifyInfoResponse$Builder extends Message.Builder<FollowUserNotifyInfoResponse>
{
  public Integer UserId;
  public Integer FollowerNum;
  public Integer LastNotifyTime;
  public Integer NotifyInterval;

  public FollowUserNotifyInfoResponse$Builder()
  {
  }

  public FollowUserNotifyInfoResponse$Builder(FollowUserNotifyInfoResponse response)
  {
    super(response);
    if (response == null)
      return;
    this.UserId = response.UserId;
    this.FollowerNum = response.FollowerNum;
    this.LastNotifyTime = response.LastNotifyTime;
    this.NotifyInterval = response.NotifyInterval;
  }

  public final FollowUserNotifyInfoResponse$Builder UserId(Integer userId)
  {
    this.UserId = userId;
    return this;
  }

  public final FollowUserNotifyInfoResponse$Builder FollowerNum(Integer followerNum)
  {
    this.FollowerNum = followerNum;
    return this;
  }

  public final FollowUserNotifyInfoResponse$Builder LastNotifyTime(Integer lastNotifyTime)
  {
    this.LastNotifyTime = lastNotifyTime;
    return this;
  }

  public final FollowUserNotifyInfoResponse$Builder NotifyInterval(Integer notifyInterval)
  {
    this.NotifyInterval = notifyInterval;
    return this;
  }

  @Override
  public final FollowUserNotifyInfoResponse build()
  {
    // Throws while UserId or FollowerNum is null; the two timing fields may stay unset.
    checkRequiredFields();
    return new FollowUserNotifyInfoResponse(this);
  }
}
