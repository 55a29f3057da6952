/*
 * Immutable notification message carrying a followed user's id, a follow status and an optional
 * follower count as protobuf tags 1 to 3. It is built either through FollowNotify$Builder, which
 * enforces the two required fields, or through the public constructor, which skips that check.
 * equals and hashCode cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowNotify extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_FOLLOWUSERID = Integer.valueOf(0);
  /**
   * FS_UNKNOWN, enum number 0, is the status to fall back to when the field is absent.
   */
  public static final FollowStatus DEFAULT_STATUS = FollowStatus.FS_UNKNOWN;
  public static final Integer DEFAULT_FOLLOWERNUM = Integer.valueOf(0);

  /**
   * UINT32 values above 2147483647 appear as negative Integers.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer FollowUserId;

  @ProtoField(tag=2, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final FollowStatus Status;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer FollowerNum;

  public FollowNotify(Integer followUserId, FollowStatus status, Integer followerNum) {
      this(new FollowNotify$Builder(), followUserId, status, followerNum);
  }

  private FollowNotify(FollowNotify$Builder builder, Integer followUserId, FollowStatus status, Integer followerNum) {
      super(builder);
    this.FollowUserId = followUserId;
    this.Status = status;
    this.FollowerNum = followerNum;
  }

  FollowNotify(FollowNotify$Builder builder)
  {
    this(builder, builder.FollowUserId, builder.Status, builder.FollowerNum);
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof FollowNotify))
      return false;
    FollowNotify other = (FollowNotify)object;
    return (equals(this.FollowUserId, other.FollowUserId)) && (equals(this.Status, other.Status)) && (equals(this.FollowerNum, other.FollowerNum));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: FollowUserId 2, Status null and FollowerNum 3 give (2*37+0)*37+3 = 2741, which is
      // then cached in the base hashCode field.
      result = this.FollowUserId != null ? this.FollowUserId.hashCode() : 0;
      result = result * 37 + (this.Status != null ? this.Status.hashCode() : 0);
      result = result * 37 + (this.FollowerNum != null ? this.FollowerNum.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
