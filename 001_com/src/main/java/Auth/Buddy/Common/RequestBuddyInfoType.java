/*
 * Wire enum naming which parts of a buddy's data are wanted; the first five values are distinct
 * powers of two, so they can be combined as bit flags.
 */
package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

public enum RequestBuddyInfoType
  implements ProtoEnum
{
  BASIC_INFO(1),
  USER_INFO(2),
  STATUS_INFO(4),
  RELATION_INFO(8),
  UNIQUEID_INFO(16),
  /**
   * 268435455 equals 2^28 − 1, so its set bits include each of the five single-bit values above.
   */
  ALL_INFO(268435455);

  private final int value;
  
  private RequestBuddyInfoType(int value)
  {
    this.value = value;
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
