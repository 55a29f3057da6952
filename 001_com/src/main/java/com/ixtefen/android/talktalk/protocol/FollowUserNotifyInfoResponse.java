/*
 * Immutable response message reporting, for one user, the follower count and two timing values,
 * all as UINT32 protobuf fields with tags 1 to 4. Instances come either from the builder, which
 * requires UserId and FollowerNum, or from the public constructor, which accepts nulls. Either way
 * the private constructor stores the values. equals and hashCode both use all four fields in tag
 * order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserNotifyInfoResponse extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_FOLLOWERNUM = Integer.valueOf(0);
  public static final Integer DEFAULT_LASTNOTIFYTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_NOTIFYINTERVAL = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag=2, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer FollowerNum;

  /**
   * The code sets no unit for this value or for NotifyInterval. UINT32 values above 2147483647
   * read back as negative Integers.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer LastNotifyTime;

  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer NotifyInterval;

  public FollowUserNotifyInfoResponse(Integer userId, Integer followerNum, Integer lastNotifyTime, Integer notifyInterval) {
      // No required-field check runs on this path.
      this(new FollowUserNotifyInfoResponse$Builder(), userId, followerNum, lastNotifyTime, notifyInterval);
  }

  private FollowUserNotifyInfoResponse(FollowUserNotifyInfoResponse$Builder builder, Integer userId, Integer followerNum, Integer lastNotifyTime, Integer notifyInterval) {
      super(builder);
    this.UserId = userId;
    this.FollowerNum = followerNum;
    this.LastNotifyTime = lastNotifyTime;
    this.NotifyInterval = notifyInterval;
  }

  FollowUserNotifyInfoResponse(FollowUserNotifyInfoResponse$Builder builder)
  {
    this(builder, builder.UserId, builder.FollowerNum, builder.LastNotifyTime, builder.NotifyInterval);
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof FollowUserNotifyInfoResponse))
      return false;
    FollowUserNotifyInfoResponse other = (FollowUserNotifyInfoResponse)object;
    // Compares fields null-safely, so two messages that both lack LastNotifyTime count as equal on
    // that field.
    return (equals(this.UserId, other.UserId)) && (equals(this.FollowerNum, other.FollowerNum)) && (equals(this.LastNotifyTime, other.LastNotifyTime)) && (equals(this.NotifyInterval, other.NotifyInterval));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // With UserId 1, FollowerNum 2 and the rest null, the result is ((1*37+2)*37+0)*37+0 =
      // 53391. A zero result is not cached.
      result = this.UserId != null ? this.UserId.hashCode() : 0;
      result = result * 37 + (this.FollowerNum != null ? this.FollowerNum.hashCode() : 0);
      result = result * 37 + (this.LastNotifyTime != null ? this.LastNotifyTime.hashCode() : 0);
      result = result * 37 + (this.NotifyInterval != null ? this.NotifyInterval.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
