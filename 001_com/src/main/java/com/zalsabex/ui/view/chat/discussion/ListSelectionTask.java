/*
 * Runnable that, when cells exist and the list is attached, selects the row unreadCount above the
 * last and posts a ListSelectionRetry to apply the same selection once more.
 */
package com.zalsabex.ui.view.chat.discussion;

final class ListSelectionTask implements Runnable {
    final DiscussionPresenter presenter;

    ListSelectionTask(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (this.presenter.cellAdapter.getCount() > 0 && this.presenter.listView != null) {
            this.presenter.listView.clearFocus();
            int maxIndex = this.presenter.listView.getAdapter().getCount() - 1;
            // The index uses the list adapter's count; with 20 rows and unreadCount 0 it selects
            // 19.
            this.presenter.listView.setSelection(maxIndex - this.presenter.unreadCount);
            this.presenter.listView.post(new ListSelectionRetry(this));
        }
    }
}
