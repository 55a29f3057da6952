/*
 * Reacts on the main thread when loading finishes for a tracked request. The event's RequestId
 * must equal the DailyLifeManager pending request or the nearby request, or be a key in
 * pendingRequests. It turns off adapter notify-on-change, runs ClearPendingTask if any pending ids
 * exist, and reloads location buzz. A nearby match also settles the end-of-list state and stops
 * both refresh timers. A pendingRequests match stops the refresh task and removes the entry.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

final class ItemChangedListener extends MainThreadSubscriber {
    final BuzzNewsFeedView feedView;

    ItemChangedListener(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null && (busEvent.data instanceof RequestId)) {
            RequestId requestId = (RequestId) busEvent.data;
            if (requestId.equals(DailyLifeManager.getInstance().getPendingRequest()) || this.feedView.pendingRequests.containsKey(requestId.toDecimalString()) || requestId.equals(this.feedView.nearbyRequest)) {
                this.feedView.adapter.setNotifyOnChange(false);
                boolean noPendingIds = false;
                // A null or empty pendingIds counts as none. Both branches reload location buzz,
                // but the non-empty branch first runs ClearPendingTask synchronously.
                if (this.feedView.pendingIds == null || this.feedView.pendingIds.size() <= 0) {
                    noPendingIds = true;
                    this.feedView.loadLocationBuzz();
                } else {
                    new ClearPendingTask(this.feedView).run();
                    this.feedView.loadLocationBuzz();
                }
                if (requestId.equals(this.feedView.nearbyRequest)) {
                    // For the nearby request, having no pending ids marks the end. The end line is
                    // then shown whenever the data is at its end, however it got there.
                    if (noPendingIds) {
                        this.feedView.buzzData.markReachedEnd();
                    }
                    if (this.feedView.buzzData.isReachedEnd()) {
                        this.feedView.loadMoreView.showEndLine();
                    }
                    this.feedView.stopDelayedRefresh();
                    this.feedView.stopRefreshTask();
                }
                // The refresh task is stopped before the entry is removed, because both checks
                // read the same key.
                if (this.feedView.pendingRequests.containsKey(requestId.toDecimalString())) {
                    this.feedView.stopRefreshTask();
                }
                if (this.feedView.pendingRequests.containsKey(requestId.toDecimalString())) {
                    this.feedView.pendingRequests.remove(requestId.toDecimalString());
                }
            }
        }
    }
}
