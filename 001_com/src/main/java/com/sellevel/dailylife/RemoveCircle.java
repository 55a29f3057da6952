/*
 * Immutable request listing circles by int32 id alongside a required request_id, constructed only
 * from RemoveCircle$Builder. The circle list goes through immutableCopyOf, and equals and hashCode
 * cover the request_id and then the list.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RemoveCircle extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_CIRCLE_IDS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
  public final List<Integer> circle_ids;

  RemoveCircle(RemoveCircle$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.circle_ids = immutableCopyOf(builder.circle_ids);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoveCircle)) return false;
    RemoveCircle o = (RemoveCircle) other;
    return equals(request_id, o.request_id)
        && equals(circle_ids, o.circle_ids);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // The request_id hash times 37 plus the list hash; for request_id null and circle_ids [7],
      // that is 0*37 + (31 + 7) = 38.
      result = result * 37 + (circle_ids != null ? circle_ids.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
