/*
 * Message holding a repeated list of MultiFormatChatItem entries under tag 1. The constructor
 * routes the list through immutableCopyOf, and equals and hashCode delegate to that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MultiFormatChatList extends Message {

  public static final List<MultiFormatChatItem> DEFAULT_CHATITEMS = Collections.emptyList();
  private static final long serialVersionUID = 0L;

  /**
   * Each element is written as an embedded MultiFormatChatItem message, with list order kept.
   */
  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<MultiFormatChatItem> ChatItems;

  public MultiFormatChatList(List<MultiFormatChatItem> chatItems) {
      this(new MultiFormatChatList$Builder(), chatItems);
  }

  MultiFormatChatList(MultiFormatChatList$Builder builder, List<MultiFormatChatItem> chatItems) {
      super(builder);
    this.ChatItems = immutableCopyOf(chatItems);
  }

  MultiFormatChatList(MultiFormatChatList$Builder builder) {
      this(builder, builder.ChatItems);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiFormatChatList)) return false;
    return equals(ChatItems, ((MultiFormatChatList) other).ChatItems);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // A null list maps to 1, which is also an empty list's hash, so either case is cached as 1.
    return result != 0 ? result : (hashCode = (ChatItems != null ? ChatItems.hashCode() : 1));
  }
}
