/*
 * Immutable protobuf message carrying an announcement string for a sub-channel id, with both
 * fields marked REQUIRED. Presence is checked in SetAnnouncement$Builder.build(). The public
 * constructor assigns its arguments without that check. equals and a cached hashCode cover both
 * fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAnnouncement extends Message {

  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final String DEFAULT_ANNOUNCEMENT = "";

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer SubChannelId;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
  public final String Announcement;

  /**
   * Creates an empty builder only for the base constructor. The arguments are stored exactly as
   * given.
   */
  public SetAnnouncement(Integer SubChannelId, String Announcement) {
      this(new SetAnnouncement$Builder(), SubChannelId, Announcement);
  }

  SetAnnouncement(SetAnnouncement$Builder builder, Integer SubChannelId, String Announcement) {
      super(builder);
    this.SubChannelId = SubChannelId;
    this.Announcement = Announcement;
  }

  SetAnnouncement(SetAnnouncement$Builder builder) {
      this(builder, builder.SubChannelId, builder.Announcement);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SetAnnouncement)) {
      return false;
    }
    SetAnnouncement o2 = (SetAnnouncement) o;
    // Null-safe comparison, so two messages with the same SubChannelId and Announcement null on
    // both sides are equal.
    return equals(SubChannelId, o2.SubChannelId) && equals(Announcement, o2.Announcement);
  }

  @Override
  public final int hashCode() {
    // Cached after the first nonzero result. E.g. SubChannelId 2 and Announcement null give 2*37+0
    // = 74.
    int result = hashCode;
    if (result == 0) {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      result = result * 37 + (Announcement != null ? Announcement.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
