/*
 * Immutable request message asking to follow or unfollow a user. The user id is tag 1 and the
 * FollowStatus is tag 2, and both are REQUIRED.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowRequest extends Message
{
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_FOLLOWUSERID = Integer.valueOf(0);
  public static final FollowStatus DEFAULT_STATUS = FollowStatus.FS_UNKNOWN;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer FollowUserId;

  @ProtoField(tag=2, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final FollowStatus Status;

  /**
   * Never calls checkRequiredFields, so either argument may be null.
   */
  public FollowRequest(Integer followUserId, FollowStatus status) {
      this(new FollowRequest$Builder(), followUserId, status);
  }

  /**
   * Package-private and reached from both other constructors. It stores the arguments exactly as
   * given, without checking them.
   */
  FollowRequest(FollowRequest$Builder builder, Integer followUserId, FollowStatus status) {
      super(builder);
    this.FollowUserId = followUserId;
    this.Status = status;
  }

  FollowRequest(FollowRequest$Builder builder) {
      this(builder, builder.FollowUserId, builder.Status);
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof FollowRequest))
      return false;
    FollowRequest other = (FollowRequest)object;
    return (equals(this.FollowUserId, other.FollowUserId)) && (equals(this.Status, other.Status));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // With FollowUserId 5 and Status null the result is 5*37+0 = 185. A result of 0 is never
      // cached and is recomputed each call.
      result = this.FollowUserId != null ? this.FollowUserId.hashCode() : 0;
      result = result * 37 + (this.Status != null ? this.Status.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
