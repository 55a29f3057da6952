/*
 * Immutable cursor holding an optional sequence number and optional raw bytes. It is built only
 * through Cursor$Builder, with equality and a cached hash over both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Cursor extends Message {

  public static final Integer DEFAULT_SEQ_NO = 0;

  public static final ByteString DEFAULT_EXTRA = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public final Integer seq_no;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString extra;

  Cursor(Cursor$Builder builder) {
    super(builder);
    this.seq_no = builder.seq_no;
    this.extra = builder.extra;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cursor)) return false;
    Cursor o = (Cursor) other;
    return equals(seq_no, o.seq_no)
        && equals(extra, o.extra);
  }

  @Override
  public final int hashCode() {
    // Example with seq_no 1 and extra null: 1, then 1*37+0 = 37. A result of 0 is never cached.
    int result = hashCode;
    if (result == 0) {
      result = seq_no != null ? seq_no.hashCode() : 0;
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
