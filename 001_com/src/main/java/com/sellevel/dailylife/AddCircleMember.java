/*
 * Immutable message carrying a request_id, a circle_id and a repeated INT32 list of user ids,
 * built only through AddCircleMember$Builder; all three fields take part in equals and in the
 * cached hash, in declaration order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AddCircleMember extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_CIRCLE_ID = 0;
  /**
   * The constructor does not substitute these defaults: a field left null in the builder stays
   * null in the message.
   */
  public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer circle_id;

  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
  public final List<Integer> user_ids;

  AddCircleMember(AddCircleMember$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.circle_id = builder.circle_id;
    // Only the list passes through immutableCopyOf; the two scalar fields are assigned directly
    // from the builder.
    this.user_ids = immutableCopyOf(builder.user_ids);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddCircleMember)) return false;
    AddCircleMember o = (AddCircleMember) other;
    return equals(request_id, o.request_id)
        && equals(circle_id, o.circle_id)
        && equals(user_ids, o.user_ids);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      // Fields are folded left to right with multiplier 37; for example request_id null, circle_id
      // 5 and user_ids null give 0, then 0*37+5 = 5, then 5*37+0 = 185.
      result = result * 37 + (circle_id != null ? circle_id.hashCode() : 0);
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
