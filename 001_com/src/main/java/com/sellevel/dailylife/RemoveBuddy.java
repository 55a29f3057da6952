/*
 * Immutable request naming buddies by int32 id, tagged with a required request_id; only
 * RemoveBuddy$Builder creates it. The buddy list goes through immutableCopyOf in the constructor,
 * and equality needs the same request_id and the same ids in the same order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RemoveBuddy extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_BUDDY_IDS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
  public final List<Integer> buddy_ids;

  RemoveBuddy(RemoveBuddy$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.buddy_ids = immutableCopyOf(builder.buddy_ids);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoveBuddy)) return false;
    RemoveBuddy o = (RemoveBuddy) other;
    return equals(request_id, o.request_id)
        && equals(buddy_ids, o.buddy_ids);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // An empty buddy list hashes to 1 under the List contract, so a message with request_id null
      // and no buddies hashes to 0*37 + 1 = 1.
      result = result * 37 + (buddy_ids != null ? buddy_ids.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
