package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

/**
 * A tap opens this row's post in the detail screen, whose menu resends a post that failed.
 */
final class PendingPostClickListener implements View.OnClickListener {
    final PendingPostAdapter adapter;
    final long itemId;

    PendingPostClickListener(PendingPostAdapter adapter, long itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View v) {
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().fire(Long.valueOf(itemId));
    }
}
