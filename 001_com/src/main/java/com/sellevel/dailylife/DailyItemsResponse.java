/*
 * Immutable Wire message pairing a required request id, sent as raw bytes, with a repeated list of
 * UserDailyItem entries. The constructor takes an immutable copy of the builder's list. equals and
 * hashCode cover both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DailyItemsResponse extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<UserDailyItem> DEFAULT_ITEMS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 2)
  public final List<UserDailyItem> items;

  DailyItemsResponse(DailyItemsResponse$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.items = immutableCopyOf(builder.items);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DailyItemsResponse)) return false;
    DailyItemsResponse o = (DailyItemsResponse) other;
    return equals(request_id, o.request_id)
        && equals(items, o.items);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // request_id hashes by its byte content through ByteString.hashCode, so two responses with
      // equal bytes and equal item lists share a hash.
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (items != null ? items.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
