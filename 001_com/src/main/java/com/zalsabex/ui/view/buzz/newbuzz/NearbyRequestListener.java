/*
 * Receives the NEIGHOURS_BUZZ_LIST event that loadNearbyBuzz posts with the ids of page items that
 * are absent or incomplete locally, and requests those items through DailyLifeRequests.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.state.BuzzListState;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

final class NearbyRequestListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    NearbyRequestListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public void onEvent(BusEvent busEvent) {
        if (busEvent instanceof IdListEvent) {
            IdListEvent idList = (IdListEvent) busEvent;
            if (!idList.isEmpty()) {
                List<Long> itemList = idList.ids;
                // pendingIds receives a copy of the whole current page, including items already
                // stored locally, not only the ids being fetched.
                owner.pendingIds = new ArrayList<Long>(BuzzListState.getInstance().getPageItems());
                owner.currentRequest = new RequestId();
                // The new request id is registered in pendingRequests, keyed by its decimal
                // string, before the request is sent.
                owner.pendingRequests.put(owner.currentRequest.toDecimalString(), owner.currentRequest);
                DailyLifeRequests.getInstance().requestDailyItems(owner.currentRequest, itemList);
            }
        }
    }
}
