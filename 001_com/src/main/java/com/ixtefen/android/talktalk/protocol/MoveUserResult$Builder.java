/*
 * Chainable setters for MoveUserResult's admin id and target subchannel id, copied from a message
 * when one is given. build() checks the fields, then constructs the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MoveUserResult$Builder extends Message.Builder<MoveUserResult> {

  public Integer AdminId;
  public Integer ToSubChannelId;
  
  public MoveUserResult$Builder() {
  }

  public MoveUserResult$Builder(MoveUserResult message) {
    super(message);
    if (message == null) return;
    this.AdminId = message.AdminId;
    this.ToSubChannelId = message.ToSubChannelId;
  }

  public final MoveUserResult$Builder AdminId(Integer AdminId) {
    this.AdminId = AdminId;
    return this;
  }

  public final MoveUserResult$Builder ToSubChannelId(Integer ToSubChannelId) {
    this.ToSubChannelId = ToSubChannelId;
    return this;
  }

  @Override
  public final MoveUserResult build() {
    // Both fields are REQUIRED, so building without setting each one throws.
    checkRequiredFields();
    return new MoveUserResult(this);
  }
}
