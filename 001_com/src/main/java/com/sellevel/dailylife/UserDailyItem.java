/*
 * Immutable message pairing a required user id with a repeated list of DailyItem entries, created
 * through UserDailyItem$Builder. Equality and the hash code both depend on the two fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserDailyItem extends Message {

  public static final Integer DEFAULT_USER_ID = 0;
  public static final List<DailyItem> DEFAULT_DAILY_ITEM = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer user_id;

  @ProtoField(tag = 2, label = Message.Label.REPEATED)
  public final List<DailyItem> daily_item;

  UserDailyItem(UserDailyItem$Builder builder) {
    super(builder);
    this.user_id = builder.user_id;
    this.daily_item = immutableCopyOf(builder.daily_item);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserDailyItem)) return false;
    UserDailyItem o = (UserDailyItem) other;
    return equals(user_id, o.user_id)
        && equals(daily_item, o.daily_item);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet;
    // for user_id 3 and a null list the result is 3*37 = 111.
    int result = hashCode;
    if (result == 0) {
      result = user_id != null ? user_id.hashCode() : 0;
      result = result * 37 + (daily_item != null ? daily_item.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
