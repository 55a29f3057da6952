/*
 * Follow states used by follow requests and notifications, each mapped to a fixed protobuf enum
 * number that getValue returns.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum FollowStatus
  implements ProtoEnum
{
  FS_UNKNOWN(0),
  FS_FOLLOW(1),
  FS_UNFOLLOW(2);

  private final int value;

  private FollowStatus(int value)
  {
    this.value = value;
  }

  @Override
  public final int getValue()
  {
    return this.value;
  }
}
