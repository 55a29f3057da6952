/*
 * Mutable Wire builder that holds a list of chat items, either copied from an existing
 * MultiFormatChatList or set directly, and turns it into a new MultiFormatChatList when build() is
 * called.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class MultiFormatChatList$Builder extends Message.Builder<MultiFormatChatList> {
    public List<MultiFormatChatItem> ChatItems;

    public MultiFormatChatList$Builder() {
    }

    public MultiFormatChatList$Builder(MultiFormatChatList message) {
        super(message);
        if (message != null) {
            // Copies into a new ArrayList so later edits to the builder's list don't reach the
            // source message's list; a null list stays null.
            this.ChatItems = message.ChatItems == null ? null : new ArrayList<>(message.ChatItems);
        }
    }

    public final MultiFormatChatList$Builder ChatItems(List<MultiFormatChatItem> ChatItems) {
        // Wire's checkForNulls checks the given list for null elements before the builder keeps
        // it.
        this.ChatItems = checkForNulls(ChatItems);
        return this;
    }

    @Override
    public final MultiFormatChatList build() {
        return new MultiFormatChatList(this);
    }
}
