/*
 * Takes a page of feed item ids on the main thread, but only for a request the feed view is
 * waiting on. That is either a key in pendingRequests, which is keyed by the id's decimal string,
 * or the nearby request. It saves the paging cursor and adds the ids to pendingIds. It then
 * decides from the page size whether more pages follow. The request is then removed from
 * pendingRequests, so a repeat arrival is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.timeline.PageCursor;
import com.veltenex.dailylife.LifeItemLoadState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.List;

final class DailyIdListListener extends MainThreadSubscriber {
    final BuzzNewsFeedView feedView;

    DailyIdListListener(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null) {
            LifeItemLoadState lifeItemLoadState = (LifeItemLoadState) busEvent.data;
            RequestId request = lifeItemLoadState.getRequest();
            if (request != null) {
                if (this.feedView.pendingRequests.containsKey(request.toDecimalString()) || request.equals(this.feedView.nearbyRequest)) {
                    long noPosition = PageCursor.noPosition;
                    if (lifeItemLoadState.getCursor() != null) {
                        List<Long> ids = lifeItemLoadState.getIds();
                        // The cursor is stored with the last id of the page, or
                        // PageCursor.noPosition when there are no ids. For example, ids [5, 9, 12]
                        // store 12.
                        long longValue = (ids == null || ids.size() <= 0) ? noPosition : ids.get(ids.size() - 1).longValue();
                        this.feedView.buzzData.setCursor(lifeItemLoadState.getCursor(), longValue);
                    }
                    AppLog.d("DailyIdListArrival count:%d, cursor:%s", Integer.valueOf(lifeItemLoadState.getPosition()), lifeItemLoadState.getCursor());
                    // getPosition is the page's item count, as the log line shows. Zero means an
                    // empty page.
                    if (lifeItemLoadState.getPosition() > 0) {
                        if (this.feedView.pendingIds == null) {
                            // The first page creates a copy of its id list. Later pages append to
                            // it.
                            this.feedView.pendingIds = new ArrayList(lifeItemLoadState.getIds());
                        } else {
                            this.feedView.pendingIds.addAll(lifeItemLoadState.getIds());
                        }
                        // A page with fewer than 20 items is taken as the last. For example, 7
                        // items mark the end and hide the loading row, while exactly 20 keep the
                        // loading row visible.
                        if (lifeItemLoadState.getPosition() < 20) {
                            this.feedView.buzzData.markReachedEnd();
                            this.feedView.loadMoreView.hideLoading();
                        } else {
                            this.feedView.loadMoreView.showLoading();
                        }
                    } else {
                        // An empty page ends paging, loads location buzz and stops both the
                        // refresh task and the delayed refresh.
                        this.feedView.buzzData.markReachedEnd();
                        this.feedView.loadLocationBuzz();
                        this.feedView.stopRefreshTask();
                        this.feedView.stopDelayedRefresh();
                    }
                    // Only pendingRequests entries are removed here. The nearby request stays on
                    // the feed view.
                    if (this.feedView.pendingRequests.containsKey(request.toDecimalString())) {
                        this.feedView.pendingRequests.remove(request.toDecimalString());
                    }
                }
            }
        }
    }
}
