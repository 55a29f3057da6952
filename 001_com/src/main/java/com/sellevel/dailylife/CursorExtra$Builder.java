/*
 * Holds an optional max_id for a CursorExtra. The setter returns the builder, and build()
 * constructs without checks since no field is required.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class CursorExtra$Builder extends Message.Builder<CursorExtra> {

  public Long max_id;

  public CursorExtra$Builder() {
  }

  public CursorExtra$Builder(CursorExtra message) {
    super(message);
    if (message == null) return;
    this.max_id = message.max_id;
  }

  public final CursorExtra$Builder max_id(Long max_id) {
    this.max_id = max_id;
    return this;
  }

  @Override
  public final CursorExtra build() {
    return new CursorExtra(this);
  }
}
