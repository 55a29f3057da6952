/*
 * Rebuilds the page's header list views from currentIds after PendingPostAdapter has dropped a
 * stale id.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class PendingPostRefreshTask implements Runnable {
    final PendingPostAdapter adapter;

    PendingPostRefreshTask(PendingPostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.timeline.headerList.populateViews();
    }
}
