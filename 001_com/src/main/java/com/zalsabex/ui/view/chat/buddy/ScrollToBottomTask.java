/*
 * Scrolls the chat list to its last row, moved back by headerCount and loadOffset, then posts a
 * PostScrollTask that repeats the selection and resets both offsets.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.util.AppLog;

final class ScrollToBottomTask implements Runnable {
    final BuddyChatViewHost chat;

    ScrollToBottomTask(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int size = this.chat.chatItems.getCount();
        AppLog.debug("Want Scroll bottom:%d", size);
        // Skipped when the chat has no items or no list view.
        if (size > 0 && this.chat.listView != null) {
            this.chat.listView.clearFocus();
            this.chat.listView.setSelection((this.chat.listView.getAdapter().getCount() - 1) - this.chat.headerCount - this.chat.loadOffset);
            this.chat.listView.post(new PostScrollTask(this));
        }
    }
}
