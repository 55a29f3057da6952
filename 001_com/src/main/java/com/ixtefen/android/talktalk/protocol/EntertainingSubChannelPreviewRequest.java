/*
 * Immutable message holding an optional request id and a list of SubChannelList groups, each a
 * channel id with its sub-channel ids. It is built through
 * EntertainingSubChannelPreviewRequest$Builder or the public constructor, and both paths store the
 * list as an unmodifiable copy.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class EntertainingSubChannelPreviewRequest extends Message {
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_REQUESTID = 0;
  public static final List<EntertainingSubChannelPreviewRequest$SubChannelList> DEFAULT_SUBCHANNELLISTS = Collections.emptyList();
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer RequestId;

  /**
   * No datatype is given, so each element is a nested SubChannelList message, written in list
   * order.
   */
  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<EntertainingSubChannelPreviewRequest$SubChannelList> SubChannelLists;

  public EntertainingSubChannelPreviewRequest(Integer RequestId, List<EntertainingSubChannelPreviewRequest$SubChannelList> SubChannelLists) {
      this(new EntertainingSubChannelPreviewRequest$Builder(), RequestId, SubChannelLists);
  }

  EntertainingSubChannelPreviewRequest(EntertainingSubChannelPreviewRequest$Builder builder, Integer RequestId, List<EntertainingSubChannelPreviewRequest$SubChannelList> SubChannelLists) {
      super(builder);
    this.RequestId = RequestId;
    // The message keeps its own unmodifiable list, so edits to the builder's list after build() do
    // not show up here.
    this.SubChannelLists = immutableCopyOf(SubChannelLists);
  }

  EntertainingSubChannelPreviewRequest(EntertainingSubChannelPreviewRequest$Builder builder) {
      this(builder, builder.RequestId, builder.SubChannelLists);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EntertainingSubChannelPreviewRequest)) return false;
    EntertainingSubChannelPreviewRequest o = (EntertainingSubChannelPreviewRequest)other;
    return equals(RequestId, o.RequestId)
        && equals(SubChannelLists, o.SubChannelLists);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = RequestId != null ? RequestId.hashCode() : 0;
      // Same scheme as SubChannelList: a null list counts as 1, the empty-list hash, and a stored
      // 0 means the hash is not yet computed.
      result = result * 37 + (SubChannelLists != null ? SubChannelLists.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
