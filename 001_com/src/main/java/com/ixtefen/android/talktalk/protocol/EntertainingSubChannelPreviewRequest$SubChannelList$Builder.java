/*
 * Builder for one SubChannelList entry: a required ChannelId and a list of sub-channel ids, set by
 * chained setters and checked in build().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class EntertainingSubChannelPreviewRequest$SubChannelList$Builder extends Message.Builder<EntertainingSubChannelPreviewRequest$SubChannelList> {
  public Integer ChannelId;
  public List<Integer> SubChannelId;

  public EntertainingSubChannelPreviewRequest$SubChannelList$Builder() {
  }

  public EntertainingSubChannelPreviewRequest$SubChannelList$Builder(EntertainingSubChannelPreviewRequest$SubChannelList message) {
    super(message);
    if (message == null) return;
    this.ChannelId = message.ChannelId;
    // Copies the list into a new ArrayList, so later builder edits do not reach the message it
    // came from.
    this.SubChannelId = (message.SubChannelId == null ? null : new java.util.ArrayList<>(message.SubChannelId));
  }

  public final EntertainingSubChannelPreviewRequest$SubChannelList$Builder ChannelId(Integer ChannelId) {
    this.ChannelId = ChannelId;
    return this;
  }

  public final EntertainingSubChannelPreviewRequest$SubChannelList$Builder SubChannelId(List<Integer> SubChannelId) {
    this.SubChannelId = checkForNulls(SubChannelId);
    return this;
  }

  @Override
  public EntertainingSubChannelPreviewRequest$SubChannelList build() {
    // Throws when ChannelId is null, since the message marks that field REQUIRED. An empty or null
    // SubChannelId list still passes.
    checkRequiredFields();
    return new EntertainingSubChannelPreviewRequest$SubChannelList(this);
  }
}
