/*
 * Immutable Wire message naming a daily item by its 64-bit id, together with a required
 * byte-string request id. It has the same shape as DeleteComment but is a distinct type, and the
 * instanceof check keeps the two from ever comparing equal.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteDailyItem extends Message {

  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long item_id;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  DeleteDailyItem(DeleteDailyItem$Builder builder) {
    super(builder);
    this.item_id = builder.item_id;
    this.request_id = builder.request_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteDailyItem)) return false;
    DeleteDailyItem o = (DeleteDailyItem) other;
    return equals(item_id, o.item_id)
        && equals(request_id, o.request_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Long.hashCode folds the high 32 bits into the low ones. item_id 2 gives 2, then 2*37 + 0 =
      // 74 when request_id is null.
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
