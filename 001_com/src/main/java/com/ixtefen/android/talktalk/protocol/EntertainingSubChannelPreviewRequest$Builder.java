/*
 * Mutable builder for EntertainingSubChannelPreviewRequest. Setters store values and return the
 * builder, and build() wraps them without a required-field check, since neither field is required.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class EntertainingSubChannelPreviewRequest$Builder extends Message.Builder<EntertainingSubChannelPreviewRequest> {
  public Integer RequestId;
  public List<EntertainingSubChannelPreviewRequest$SubChannelList> SubChannelLists;

  public EntertainingSubChannelPreviewRequest$Builder() {
  }

  public EntertainingSubChannelPreviewRequest$Builder(EntertainingSubChannelPreviewRequest message) {
    super(message);
    if (message == null) return;
    this.RequestId = message.RequestId;
    // A fresh ArrayList, so adding to or removing from the builder's list leaves the source
    // message's list as it was.
    this.SubChannelLists = (message.SubChannelLists == null ? null : new java.util.ArrayList<>(message.SubChannelLists));
  }

  public final EntertainingSubChannelPreviewRequest$Builder RequestId(Integer RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final EntertainingSubChannelPreviewRequest$Builder SubChannelLists(List<EntertainingSubChannelPreviewRequest$SubChannelList> SubChannelLists) {
    // checkForNulls throws if any element is null, so a bad list fails here rather than later.
    this.SubChannelLists = checkForNulls(SubChannelLists);
    return this;
  }

  @Override
  public EntertainingSubChannelPreviewRequest build() {
    return new EntertainingSubChannelPreviewRequest(this);
  }
}
