/*
 * Immutable Wire message that pairs a current and a next daily mission item with an optional
 * 64-bit total, and all fields are optional. Mission holds one of these in daily_missions.
 * Instances come from Mission$DailyMission$Builder or from the public constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Mission$DailyMission extends Message {

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_TOTAL = 0L;

  /**
   * Both item fields have no scalar type, so they are encoded as nested Mission$DailyMissionItem
   * messages.
   */
  @ProtoField(tag = 1)
  public final Mission$DailyMissionItem current;

  @ProtoField(tag = 2)
  public final Mission$DailyMissionItem next;

  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long total;

  public Mission$DailyMission(Mission$DailyMissionItem current, Mission$DailyMissionItem next,
      Long total) {
      this(new Mission$DailyMission$Builder(), current, next, total);
  }

  Mission$DailyMission(Mission$DailyMission$Builder builder, Mission$DailyMissionItem current, Mission$DailyMissionItem next,
      Long total) {
      super(builder);
    this.current = current;
    this.next = next;
    this.total = total;
  }

  Mission$DailyMission(Mission$DailyMission$Builder builder) {
      this(builder, builder.current, builder.next, builder.total);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Mission$DailyMission)) return false;
    Mission$DailyMission o = (Mission$DailyMission) other;
    return equals(current, o.current)
        && equals(next, o.next)
        && equals(total, o.total);
  }

  @Override
  public final int hashCode() {
    // Mixes both items' hashes with the Long hash of total, which is the upper 32 bits xor the
    // lower 32 bits. For example, null items and a total of 5 give (0*37+0)*37+5 = 5.
    int result = hashCode;
    if (result == 0) {
      result = current != null ? current.hashCode() : 0;
      result = result * 37 + (next != null ? next.hashCode() : 0);
      result = result * 37 + (total != null ? total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
