/*
 * Wire enum holding a single user option, encoded as the value 1 through getValue.
 */
package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

public enum UserOptionInfo
  implements ProtoEnum
{
  DISALLOW_STRANGER_CHAT(1);

  private final int value;

  private UserOptionInfo(int value)
  {
    this.value = value;
  }

  @Override
  public final int getValue()
  {
    return this.value;
  }
}
