/*
 * Posted after a strip entry is removed: it refreshes the strip and action bar, then rebinds the
 * main list so the removed row's checkbox matches selectedIds again.
 */
package com.zalsabex.ui.view.selection;

final class RemoveRunnable implements Runnable {
    final ItemRemoveListener item;

    RemoveRunnable(ItemRemoveListener item) {
        this.item = item;
    }

    @Override
    public final void run() {
        this.item.adapter.owner.selectedBuddiesView.refreshList();
        this.item.adapter.owner.selectedBuddiesView.scrollToEnd();
        this.item.adapter.owner.m_actionBar.refresh();
        this.item.adapter.owner.adapter.bindData();
    }
}
