package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

/**
 * Builder for CursorInfo; null fields are left unset on the wire.
 */
public final class CursorInfo$Builder extends Message.Builder<CursorInfo> {

  public Integer size;

  public Integer start;

  public CursorInfo$Builder() {
    super();
  }

  /**
   * Starts from an existing cursor's values; null leaves both fields unset.
   */
  public CursorInfo$Builder(CursorInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.size = message.size;
    this.start = message.start;
  }

  public final CursorInfo$Builder size(Integer size) {
    this.size = size;
    return this;
  }

  public final CursorInfo$Builder start(Integer start) {
    this.start = start;
    return this;
  }

  @Override
  public final CursorInfo build() {
    return new CursorInfo(this);
  }
}
