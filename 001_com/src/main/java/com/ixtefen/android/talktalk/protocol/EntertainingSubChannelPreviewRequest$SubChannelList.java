/*
 * Immutable message that pairs one channel id with the sub-channel ids under it; a preview request
 * carries a list of these. The public constructor and the builder both reach the three-argument
 * constructor, which freezes the list, and equals and hashCode cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EntertainingSubChannelPreviewRequest$SubChannelList extends Message {
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CHANNELID = 0;
  public static final List<Integer> DEFAULT_SUBCHANNELID = Collections.emptyList();
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer ChannelId;

  /**
   * REPEATED UINT32: each id is a separate element, read into a signed Integer.
   */
  @ProtoField(tag=2, type=Message.Datatype.UINT32, label=Message.Label.REPEATED)
  public final List<Integer> SubChannelId;

  public EntertainingSubChannelPreviewRequest$SubChannelList(Integer ChannelId, List<Integer> SubChannelId) {
      this(new EntertainingSubChannelPreviewRequest$SubChannelList$Builder(), ChannelId, SubChannelId);
  }

  EntertainingSubChannelPreviewRequest$SubChannelList(EntertainingSubChannelPreviewRequest$SubChannelList$Builder builder, Integer ChannelId, List<Integer> SubChannelId) {
      super(builder);
    this.ChannelId = ChannelId;
    // immutableCopyOf gives the message its own unmodifiable list, so the caller's list can change
    // afterwards without affecting it.
    this.SubChannelId = immutableCopyOf(SubChannelId);
  }

  EntertainingSubChannelPreviewRequest$SubChannelList(EntertainingSubChannelPreviewRequest$SubChannelList$Builder builder) {
      this(builder, builder.ChannelId, builder.SubChannelId);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EntertainingSubChannelPreviewRequest$SubChannelList)) return false;
    EntertainingSubChannelPreviewRequest$SubChannelList o = (EntertainingSubChannelPreviewRequest$SubChannelList)other;
    return equals(ChannelId, o.ChannelId)
        && equals(SubChannelId, o.SubChannelId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = ChannelId != null ? ChannelId.hashCode() : 0;
      // A null list adds 1, which is the hash of an empty list. Example: ChannelId 5 with ids [7]
      // gives 5 * 37 + (31 + 7) = 223.
      result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
