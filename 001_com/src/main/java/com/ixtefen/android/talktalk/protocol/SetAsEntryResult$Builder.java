/*
 * Builder for SetAsEntryResult. It collects SubChannelId and an optional AdminId through chained
 * setters or from an existing message, then build() checks presence and creates the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SetAsEntryResult$Builder extends Message.Builder<SetAsEntryResult> {

  public Integer SubChannelId;
  public Integer AdminId;

  public SetAsEntryResult$Builder() {
  }

  public SetAsEntryResult$Builder(SetAsEntryResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.SubChannelId = message.SubChannelId;
    this.AdminId = message.AdminId;
  }

  public final SetAsEntryResult$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final SetAsEntryResult$Builder AdminId(Integer AdminId) {
    this.AdminId = AdminId;
    return this;
  }

  @Override
  public final SetAsEntryResult build() {
    // Only SubChannelId is REQUIRED, so a null SubChannelId makes the build throw, while a null
    // AdminId passes through.
    checkRequiredFields();
    return new SetAsEntryResult(this);
  }
}
