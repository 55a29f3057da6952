/*
 * Top-level Wire message wrapping an optional Mission$DailyMission in daily_missions. Instances
 * come from Mission$Builder or from the public constructor. Equality and hashing depend only on
 * that one field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Mission extends Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1)
  public final Mission$DailyMission daily_missions;

  public Mission(Mission$DailyMission daily_missions) {
      this(new Mission$Builder(), daily_missions);
  }

  Mission(Mission$Builder builder, Mission$DailyMission daily_missions) {
      super(builder);
    this.daily_missions = daily_missions;
  }

  Mission(Mission$Builder builder) {
      this(builder, builder.daily_missions);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Mission)) return false;
    Mission o = (Mission) other;
    return equals(daily_missions, o.daily_missions);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is the nested message's hash, or 0 when the field is null. A 0 leaves the cache
      // unset, so it is recomputed on every call.
      result = daily_missions != null ? daily_missions.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
