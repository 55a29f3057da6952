/*
 * Immutable message with one optional 64-bit max_id, created through CursorExtra$Builder and
 * compared and hashed on that field alone.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CursorExtra extends Message {

  public static final Long DEFAULT_MAX_ID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long max_id;

  CursorExtra(CursorExtra$Builder builder) {
    super(builder);
    this.max_id = builder.max_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CursorExtra)) return false;
    CursorExtra o = (CursorExtra) other;
    return equals(max_id, o.max_id);
  }

  @Override
  public final int hashCode() {
    // Long's hash folds the high 32 bits into the low ones, so max_id 5L gives 5. An unset max_id
    // gives 0, which is never cached.
    int result = hashCode;
    if (result == 0) {
      result = max_id != null ? max_id.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

}
