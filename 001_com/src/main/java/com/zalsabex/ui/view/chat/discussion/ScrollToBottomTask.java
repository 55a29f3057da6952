/*
 * Runnable that smoothly scrolls the presenter's list toward its end once both the list and the
 * cell adapter exist.
 */
package com.zalsabex.ui.view.chat.discussion;

final class ScrollToBottomTask implements Runnable {
    final UserListChangeListener listener;

    ScrollToBottomTask(UserListChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.presenter.listView != null && this.listener.presenter.cellAdapter != null) {
            // Aims two positions past the cell count, so the target is at or beyond the last row.
            this.listener.presenter.listView.smoothScrollToPosition(this.listener.presenter.cellAdapter.getCount() + 2);
        }
    }
}
