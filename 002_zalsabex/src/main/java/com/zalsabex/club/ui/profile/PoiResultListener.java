/*
 * Handles request results for the club being created or edited. A result for the create request
 * only stops the timer and hides progress. A POI lookup result stores the returned POI id in the
 * shared state and then submits that state as a create or an update request.
 */
package com.zalsabex.club.ui.profile;

import PBData.bee_club_db.Poi;

import com.zalsabex.club.network.club.ClubCreateRequest;
import com.zalsabex.club.network.club.ClubUpdateRequest;
import com.veltenex.event.bus.message.RequestEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class PoiResultListener extends MainThreadSubscriber
{
    final BTClubProfileView view;

    PoiResultListener(BTClubProfileView view1) {
        super();
        view = view1;
    }
    public void onEvent(BusEvent busEvent)
    {
        // Only request events that carry a request id are considered, and ids matching neither
        // stored request are ignored.
        if((busEvent instanceof RequestEvent) && ((RequestEvent)busEvent).mRequestId != null)
            if(((RequestEvent)busEvent).mRequestId.equals(view.createRequest))
            {
                view.mTimer.cancel();
                view._hideOp();
            } else
            if(((RequestEvent)busEvent).mRequestId.equals(view.poiRequest))
            {
                view.mTimer.cancel();
                Poi poi = (Poi)busEvent.data;
                view._hideOp();
                // The POI id must be set before toBundle is called so that the submitted bundle
                // includes it.
                view.mState.poiId = poi.poiid;
                // A club whose creation was rejected is submitted again with a create request; any
                // other club goes out as an update.
                if(view.mClubInfo.isCreateRejected())
                {
                    ClubCreateRequest clubCreateRequest = new ClubCreateRequest(view.mClubId, view.mState.toBundle());
                    view.performRequest(clubCreateRequest);
                } else
                {
                    ClubUpdateRequest clubUpdateRequest = new ClubUpdateRequest(view.mClubId, view.mState.toBundle());
                    view.performRequest(clubUpdateRequest);
                }
            }
    }
}
