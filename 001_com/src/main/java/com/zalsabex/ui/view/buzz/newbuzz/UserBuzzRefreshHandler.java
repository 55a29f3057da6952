/*
 * Handles finished requests that the page is waiting on. It turns each queued id list in
 * dailyIdLists into items in the page's model and redraws the list. A list that adds at least one
 * item moves to dailyItemLists, and a list that adds none stays queued for a later request.
 * Finishing one of pendingRequests stops the poll task, and finishing pageIdsA stops the refresh
 * task.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.model.RequestId;

final class UserBuzzRefreshHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    UserBuzzRefreshHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg != null && msg.data != null && msg.data instanceof RequestId) {
            final RequestId finishedRequest = (RequestId) msg.data;
            if (finishedRequest.equals(DailyLifeManager.getInstance().getPendingRequest()) ||
                    finishedRequest.equals(timeline.pageIdsA) ||
                    finishedRequest.equals(timeline.pageIdsB) ||
                    timeline.pendingRequests.contains(finishedRequest)) {
                // Finishing pageIdsB copies the stored PUBLIC_ACCOUNT_BUZZ_TMP_VERSION value into
                // PUBLIC_ACCOUNT_BUZZ_VERSION, reading it with a default of 0.
                if (finishedRequest.equals(timeline.pageIdsB)) {
                    DailyLifeConfig.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_VERSION",
                            DailyLifeConfig.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", 0));
                }

                // Automatic change notification is switched off while items are added, and the
                // single notifyDataChanged call below redraws the list.
                timeline.adapter.setNotifyOnChange(false);
                boolean failedLoad = false;
                if (timeline.dailyIdLists.size() > 0) {
                    // The loop runs over a copy because matching lists are removed from
                    // dailyIdLists inside it; removing from the list being iterated would break
                    // its iterator.
                    List<List<Long>> list2 = new ArrayList<List<Long>>();
                    list2.addAll(timeline.dailyIdLists);

                    final Iterator<List<Long>> it = list2.iterator();
                    while (it.hasNext()) {
                        final List<Long> list = it.next();
                        if (timeline.buzzModel.addItemsByIds(list) > 0) {
                            timeline.dailyIdLists.remove(list);
                            timeline.dailyItemLists.add(list);
                        }
                    }
                } else {
                    // An empty queue means this request has nothing to add.
                    failedLoad = true;
                }

                NewBuzzPage.notifyDataChanged(timeline);
                // A pending request finishing with an empty queue ends the timeline and stops
                // polling; one with queued lists stops polling but leaves paging open.
                if (timeline.pendingRequests.contains(finishedRequest)) {
                    if (failedLoad) {
                        timeline.buzzModel.markReachedEnd();
                    }
                    timeline.stopPollTask();
                }

                if (finishedRequest.equals(timeline.pageIdsA)) {
                    timeline.stopRefreshTask();
                }
            }
        }
    }
}
