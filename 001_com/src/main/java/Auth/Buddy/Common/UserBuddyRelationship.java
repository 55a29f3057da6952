/*
 * Wire enum of how a user relates to a buddy; getValue returns the number each constant is encoded
 * with.
 */
package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

public enum UserBuddyRelationship
  implements ProtoEnum
{
  NONE(0),
  BUDDY(1),
  BLOCKBY(2);

  private final int value;
  
  private UserBuddyRelationship(int value)
  {
    this.value = value;
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
