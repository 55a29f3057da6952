package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class BarExtraInfo2$Builder extends Message.Builder<BarExtraInfo2> {

  public List<Long> stickythreads;

  public Long fullystickythread;

  public BarExtraInfo2$Builder() {
    super();
  }

  /**
   * The list is copied from the message; a null message gives an empty builder.
   */
  public BarExtraInfo2$Builder(BarExtraInfo2 message) {
    super(message);
    if (message == null) {
      return;
    }
    this.stickythreads = (message.stickythreads == null ? null : new java.util.ArrayList<>(message.stickythreads));
    this.fullystickythread = message.fullystickythread;
  }

  /**
   * The list is passed through checkForNulls before it is stored.
   */
  public final BarExtraInfo2$Builder stickythreads(List<Long> stickythreads) {
    this.stickythreads = checkForNulls(stickythreads);
    return this;
  }

  public final BarExtraInfo2$Builder fullystickythread(Long fullystickythread) {
    this.fullystickythread = fullystickythread;
    return this;
  }

  /**
   * Each call returns a new message with its own immutable copy of the list.
   */
  @Override
  public final BarExtraInfo2 build() {
    return new BarExtraInfo2(this);
  }
}
