/*
 * Immutable message pairing a byte-string request_id with a circle, both REQUIRED, and filled only
 * from AddCircle$Builder; equality and the hash both cover the two fields, and the hash is stored
 * after its first computation.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddCircle extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  /**
   * Tag numbers identify fields in the encoded form, so changing 1 or 2 makes already encoded data
   * land in the wrong field.
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString request_id;

  @ProtoField(tag = 2, label = Message.Label.REQUIRED)
  public final Circle circle;

  AddCircle(AddCircle$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.circle = builder.circle;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddCircle)) return false;
    AddCircle o = (AddCircle) other;
    return equals(request_id, o.request_id)
        && equals(circle, o.circle);
  }

  @Override
  public final int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a pair
    // that really hashes to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (circle != null ? circle.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
