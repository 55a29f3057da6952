/*
 * Posted after a row tap: it rebuilds the selected-items strip, scrolls it so the newest entry
 * shows and refreshes the action bar.
 */
package com.zalsabex.ui.view.selection;

final class RefreshAfterSelectTask implements Runnable {
    final SelectionController adapter;

    RefreshAfterSelectTask(SelectionController adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.owner.selectedBuddiesView.refreshList();
        this.adapter.owner.selectedBuddiesView.scrollToEnd();
        this.adapter.owner.m_actionBar.refresh();
    }
}
