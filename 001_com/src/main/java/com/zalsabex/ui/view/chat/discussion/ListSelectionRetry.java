/*
 * Second selection pass posted by ListSelectionTask: it selects the row unreadCount above the last
 * using the count at that moment, then resets unreadCount to 0 so later scrolls go to the bottom.
 */
package com.zalsabex.ui.view.chat.discussion;

final class ListSelectionRetry implements Runnable {
    final ListSelectionTask task;

    ListSelectionRetry(ListSelectionTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        int lastIndex = this.task.presenter.listView.getAdapter().getCount() - 1;
        // Example: 30 rows and unreadCount 4 select index 25.
        this.task.presenter.listView.setSelection(lastIndex - this.task.presenter.unreadCount);
        this.task.presenter.unreadCount = 0;
    }
}
