/*
 * Handles buzz events whose data is an Integer. It stores that value as the detail view's selected
 * index together with a new RequestId, and registers the pair with BuddyCache as a buddy request.
 * Events carrying any other data are ignored.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;

final class BuzzEventListener implements EventListener {
    final BTBuzzDetailView detailView;

    BuzzEventListener(BTBuzzDetailView buzzDetailView) {
        detailView = buzzDetailView;
    }

    @Override
    public final void onEvent(BuzzEvent event) {
        if (event.data instanceof Integer) {
            detailView.extraInfo = new RequestId();
            detailView.selectedIndex = ((Integer) event.data).intValue();
            BuddyCache.getInstance().setBuddyRequest(detailView.selectedIndex, detailView.extraInfo);
        }
    }
}
