/*
 * Handles id lists arriving for the page, accepting only results of requests the page is waiting
 * on. It stores the cursor together with the last id and queues each non-empty id list, which
 * UserBuzzRefreshHandler later turns into items. It marks the timeline's end when fewer than 20
 * ids come back. An empty result ends the timeline at once, redraws it, and stops the refresh and
 * poll tasks.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import java.util.List;

import com.zalsabex.ui.view.buzz.timeline.PageCursor;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.LifeItemLoadState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

final class DailyIdListArrivalHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    DailyIdListArrivalHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg == null || msg.data == null) {
            return;
        }
        final LifeItemLoadState model = (LifeItemLoadState) msg.data;
        final RequestId finishedRequest = model.getRequest();

        // A result is accepted only if its request is the manager's pending request, pageIdsA,
        // pageIdsB, or one of pendingRequests; anything else, or a missing request, is dropped.
        if (finishedRequest == null ||
                (!finishedRequest.equals(DailyLifeManager.getInstance().getPendingRequest()) &&
                !finishedRequest.equals(timeline.pageIdsA) &&
                !finishedRequest.equals(timeline.pageIdsB) &&
                !timeline.pendingRequests.contains(finishedRequest))) {
            return;
        }

        if (model.getCursor() != null) {
            final List<Long> ids = model.getIds();
            // When the id list is null or empty, the cursor is stored with PageCursor.noPosition
            // as its last id.
            long lastId = PageCursor.noPosition;
            if (ids != null && ids.size() > 0) {
                lastId = ids.get(ids.size() - 1);
            }
            timeline.buzzModel.setCursor(model.getCursor(), lastId);
        }

        AppLog.d("DailyIdListArrival count:%d, cursor:%s", model.getPosition(), model.getCursor());
        // getPosition is the value the log labels as the count. A count of 12 is queued and also
        // ends the timeline because 12 < 20; a count of 20 is queued and leaves paging open.
        if (model.getPosition() > 0) {
            if (!timeline.dailyItemLists.contains(model.getIds())) {
                timeline.dailyIdLists.add(model.getIds());
            }

            if (model.getPosition() < 20) {
                timeline.buzzModel.markReachedEnd();
            }
            return;
        }
        // Reached only when the count is 0 or less.
        timeline.buzzModel.markReachedEnd();
        NewBuzzPage.notifyDataChanged(timeline);

        timeline.stopRefreshTask();
        timeline.stopPollTask();
    }
}
