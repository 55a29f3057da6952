/*
 * Receives NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST events. For a non-empty IdListEvent, it stores the
 * current BuzzListState page in the owner's pendingIds and starts a GetNearbyClubBuzzRequest for
 * the event's ids. Other event types and empty lists are ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.state.BuzzListState;
import com.zalsabex.club.network.buzz.GetNearbyClubBuzzRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

import java.util.ArrayList;
import java.util.List;

final class ClubBuzzRequestListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    ClubBuzzRequestListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public void onEvent(BusEvent busEvent) {
        if (busEvent instanceof IdListEvent) {
            IdListEvent idList = (IdListEvent) busEvent;
            if (!idList.isEmpty()) {
                List<Long> clubIdList = idList.ids;
                // A copy is taken, so later changes to the page list do not alter pendingIds.
                owner.pendingIds = new ArrayList<Long>(BuzzListState.getInstance().getPageItems());
                if (clubIdList.size() > 0) {
                    GetNearbyClubBuzzRequest request = new GetNearbyClubBuzzRequest(clubIdList);
                    request.start();
                }
            }
        }

    }
}
