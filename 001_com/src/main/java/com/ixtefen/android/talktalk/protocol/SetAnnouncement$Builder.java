/*
 * Builder for SetAnnouncement. Set SubChannelId and Announcement through chained setters, or copy
 * them from an existing message, then call build().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SetAnnouncement$Builder extends Message.Builder<SetAnnouncement> {

  public Integer SubChannelId;
  public String Announcement;

  public SetAnnouncement$Builder() {
  }

  public SetAnnouncement$Builder(SetAnnouncement message) {
    super(message);
    if (message == null) {
      return;
    }
    this.SubChannelId = message.SubChannelId;
    this.Announcement = message.Announcement;
  }

  public final SetAnnouncement$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final SetAnnouncement$Builder Announcement(String Announcement) {
    this.Announcement = Announcement;
    return this;
  }

  @Override
  public final SetAnnouncement build() {
    // Both fields are REQUIRED on the message. Wire's checkRequiredFields throws
    // IllegalStateException if either is still null, before any message is created.
    checkRequiredFields();
    return new SetAnnouncement(this);
  }
}
