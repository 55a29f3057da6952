/*
 * Repopulates the header list through the adapter's feed view. FailedPostAdapter posts this
 * runnable so the rebuild happens after its current getView call returns.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class NotifyDataChangedRunnable implements Runnable {
    final FailedPostAdapter adapter;

    NotifyDataChangedRunnable(FailedPostAdapter failedPostAdapter) {
        this.adapter = failedPostAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.adapter.feedView.headerList.populateViews();
    }
}
