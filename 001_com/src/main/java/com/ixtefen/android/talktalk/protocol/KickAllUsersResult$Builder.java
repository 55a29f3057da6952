/*
 * Mutable builder for KickAllUsersResult. Fields are filled through the chained setters or copied
 * from an existing message. build() then checks the REQUIRED fields and hands the builder to the
 * message's package-private constructor, which reads all four public fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class KickAllUsersResult$Builder extends Message.Builder<KickAllUsersResult> {

  public List<KickAllUsersResult$KickSubChannelUserResult> SubChannelResults;
  public Integer ExpiryDate;
  public String Reason;
  public Integer AdminId;

  public KickAllUsersResult$Builder(final KickAllUsersResult message) {
    super(message);
    if (message == null) {
      return;
    }
    // The list is copied into a new ArrayList so that edits made through the builder do not reach
    // the source message's list. A null list stays null.
    this.SubChannelResults = (message.SubChannelResults == null ? null : new java.util.ArrayList<>(message.SubChannelResults));
    this.ExpiryDate = message.ExpiryDate;
    this.Reason = message.Reason;
    this.AdminId = message.AdminId;
  }

  public KickAllUsersResult$Builder() {
  }

  public KickAllUsersResult$Builder SubChannelResults(final List<KickAllUsersResult$KickSubChannelUserResult> subChannelResults) {
    this.SubChannelResults = checkForNulls(subChannelResults);
    return this;
  }

  public KickAllUsersResult$Builder ExpiryDate(final Integer expiryDate) {
    this.ExpiryDate = expiryDate;
    return this;
  }

  public KickAllUsersResult$Builder Reason(final String reason) {
    this.Reason = reason;
    return this;
  }

  public KickAllUsersResult$Builder AdminId(final Integer adminId) {
    this.AdminId = adminId;
    return this;
  }

  @Override
  public KickAllUsersResult build() {
    // This check must run before construction. ExpiryDate is the only REQUIRED field of
    // KickAllUsersResult, so leaving it null stops the build here.
    checkRequiredFields();
    return new KickAllUsersResult(this);
  }
}
