/*
 * Wire protobuf enum of the possible results of adding a buddy; each constant carries the number
 * that getValue reports for encoding.
 */
package Auth.Buddy.Common;

import com.squareup.wire.ProtoEnum;

public enum AddBuddyResultCode
  implements ProtoEnum
{
  ACCEPT(1),
  REJECT(2),
  BOTH_ADD(3);

  private final int value;

  private AddBuddyResultCode(int value)
  {
    this.value = value;
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
