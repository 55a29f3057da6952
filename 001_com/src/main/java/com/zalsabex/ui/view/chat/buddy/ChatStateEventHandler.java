/*
 * Handles a selection-state event for the chat. Single mode removes the reminder, multiple mode
 * adds the reminder and refreshes the chat, and any other count does nothing.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.IndexedSelection;

final class ChatStateEventHandler extends MainThreadSubscriber {
    final BuddyChatViewHost chat;

    ChatStateEventHandler(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent event) {
        if (event != null) {
            // The event data must be an IndexedSelection, or this cast throws.
            IndexedSelection indexedSelection = (IndexedSelection) event.data;
            if (indexedSelection.selectedCount == IndexedSelection.MODE_SINGLE) {
                this.chat.removeReminder();
            } else if (indexedSelection.selectedCount == IndexedSelection.MODE_MULTIPLE) {
                this.chat.addReminder();
                this.chat.refresh();
            }
        }
    }
}
