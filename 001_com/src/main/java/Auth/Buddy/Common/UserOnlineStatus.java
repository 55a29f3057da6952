/*
 * Wire enum of online states numbered 0 through 5 with no gaps, each encoded as the number
 * getValue returns.
 */
package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

public enum UserOnlineStatus
  implements ProtoEnum
{
  OFFLINE(0),
  ONLINE(1),
  BUSY(2),
  GAMING(3),
  AWAY(4),
  HIDDEN(5);

  private final int value;

  private UserOnlineStatus(int value)
  {
    this.value = value;
  }

  @Override
  public final int getValue()
  {
    return this.value;
  }
}
