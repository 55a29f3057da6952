package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class BarExtraInfo$Builder extends Message.Builder<BarExtraInfo> {

  public List<String> iconIds;

  public List<String> coverIconIds;

  public String description;

  public BarExtraInfo$Builder() {
    super();
  }

  /**
   * Lists are copied so editing the builder does not touch the source message; null input leaves
   * the builder empty.
   */
  public BarExtraInfo$Builder(BarExtraInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.iconIds = (message.iconIds == null ? null : new java.util.ArrayList<>(message.iconIds));
    this.coverIconIds = (message.coverIconIds == null ? null : new java.util.ArrayList<>(message.coverIconIds));
    this.description = message.description;
  }

  /**
   * checkForNulls is applied to the list before it is stored, so null entries are not meant to
   * reach build().
   */
  public final BarExtraInfo$Builder iconIds(List<String> iconIds) {
    this.iconIds = checkForNulls(iconIds);
    return this;
  }

  public final BarExtraInfo$Builder coverIconIds(List<String> coverIconIds) {
    this.coverIconIds = checkForNulls(coverIconIds);
    return this;
  }

  public final BarExtraInfo$Builder description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Each build copies the lists into a new immutable message.
   */
  @Override
  public final BarExtraInfo build() {
    return new BarExtraInfo(this);
  }
}
