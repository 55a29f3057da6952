/*
 * Smooth-scrolls the host's list toward position item count plus 2, which is beyond the last row.
 * It skips the scroll once scrollToEnd has detached the list.
 */
package com.zalsabex.ui.view.chat.buddy;

final class ScrollToPositionRunnable implements Runnable {

    ScrollToPositionRunnable(ScrollPostListener scrollPostListener) {
        listener = scrollPostListener;
    }

    final ScrollPostListener listener;

    @Override
    public final void run() {
        if (listener.host.listView != null && listener.host.chatItems != null) {
            listener.host.listView.smoothScrollToPosition(listener.host.chatItems.getCount() + 2);
        }
    }
}
