/*
 * Mutable builder for one KickAllUsersResult$KickSubChannelUserResult entry. Setters chain by
 * returning this, and build() checks REQUIRED fields before the message constructor reads
 * SubChannelId and UserIds.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class KickAllUsersResult$KickSubChannelUserResult$Builder extends
    Message.Builder<KickAllUsersResult$KickSubChannelUserResult> {

  public Integer SubChannelId;
  public List<Integer> UserIds;

  public KickAllUsersResult$KickSubChannelUserResult$Builder(
      final KickAllUsersResult$KickSubChannelUserResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.SubChannelId = message.SubChannelId;
    // The list is copied into a fresh ArrayList so the builder never shares the message's list. A
    // null list stays null.
    this.UserIds = (message.UserIds == null ? null : new java.util.ArrayList<>(message.UserIds));
  }

  public KickAllUsersResult$KickSubChannelUserResult$Builder() {
  }

  public KickAllUsersResult$KickSubChannelUserResult$Builder SubChannelId(
      final Integer subChannelId) {
    this.SubChannelId = subChannelId;
    return this;
  }

  public KickAllUsersResult$KickSubChannelUserResult$Builder UserIds(final List<Integer> userIds) {
    this.UserIds = checkForNulls(userIds);
    return this;
  }

  @Override
  public KickAllUsersResult$KickSubChannelUserResult build() {
    // SubChannelId is the only REQUIRED field, so it must be set before this call.
    checkRequiredFields();
    return new KickAllUsersResult$KickSubChannelUserResult(this);
  }
}
