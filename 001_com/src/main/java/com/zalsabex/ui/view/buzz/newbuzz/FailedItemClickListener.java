/*
 * Handles a click on one failed-post row. It holds the item id fixed at construction and
 * dispatches it as a Long through the navigate-to-item event of BuzzEvents.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class FailedItemClickListener implements View.OnClickListener {
    final FailedPostAdapter adapter;
    final long itemId;

    FailedItemClickListener(FailedPostAdapter failedPostAdapter, long id) {
        this.adapter = failedPostAdapter;
        this.itemId = id;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().dispatch(Long.valueOf(this.itemId));
    }
}
