/*
 * Sets the sequence number and the extra bytes of a Cursor. Both are optional, so build() makes a
 * Cursor without checking any field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class Cursor$Builder extends Message.Builder<Cursor> {

  public Integer seq_no;

  public ByteString extra;

  public Cursor$Builder() {
  }

  /**
   * Copies both fields. A null message leaves them null.
   */
  public Cursor$Builder(Cursor message) {
    super(message);
    if (message == null) return;
    this.seq_no = message.seq_no;
    this.extra = message.extra;
  }

  public final Cursor$Builder seq_no(Integer seq_no) {
    this.seq_no = seq_no;
    return this;
  }

  public final Cursor$Builder extra(ByteString extra) {
    this.extra = extra;
    return this;
  }

  @Override
  public final Cursor build() {
    return new Cursor(this);
  }
}
