/*
 * Immutable response carrying request_id, error_no, error_msg as bytes, a repeated list of
 * BuzzLocationInfo entries and next_pos, all optional, and created only through
 * BuzzNeighboursResponse$Builder. equals compares the five fields in declaration order, and
 * hashCode combines them the same way, caching a nonzero result in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BuzzNeighboursResponse extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ERROR_NO = 0;
  public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
  public static final List<BuzzLocationInfo> DEFAULT_NEIGHBOURS_BUZZ_INFOS = Collections.emptyList();
  /**
   * The constructor never falls back to these constants, so unset scalar fields remain null.
   */
  public static final Integer DEFAULT_NEXT_POS = 0;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer error_no;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString error_msg;

  /**
   * No datatype is given here because the elements are BuzzLocationInfo messages, not scalars.
   */
  @ProtoField(tag = 4, label = Message.Label.REPEATED)
  public final List<BuzzLocationInfo> neighbours_buzz_infos;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer next_pos;

  BuzzNeighboursResponse(BuzzNeighboursResponse$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.error_no = builder.error_no;
    this.error_msg = builder.error_msg;
    // Only the list goes through immutableCopyOf; the other four fields are assigned from the
    // builder as they are.
    this.neighbours_buzz_infos = immutableCopyOf(builder.neighbours_buzz_infos);
    this.next_pos = builder.next_pos;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuzzNeighboursResponse)) return false;
    BuzzNeighboursResponse o = (BuzzNeighboursResponse) other;
    return equals(request_id, o.request_id)
        && equals(error_no, o.error_no)
        && equals(error_msg, o.error_msg)
        && equals(neighbours_buzz_infos, o.neighbours_buzz_infos)
        && equals(next_pos, o.next_pos);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (error_no != null ? error_no.hashCode() : 0);
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      // List.hashCode depends on element order and on each BuzzLocationInfo hash, so the same
      // entries in another order can give a different response hash, and an empty list contributes
      // 1.
      result = result * 37 + (neighbours_buzz_infos != null ? neighbours_buzz_infos.hashCode() : 0);
      result = result * 37 + (next_pos != null ? next_pos.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
