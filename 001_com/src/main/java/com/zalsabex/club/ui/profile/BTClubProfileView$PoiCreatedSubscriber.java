package com.zalsabex.club.ui.profile;

import PBData.bee_club_db.Poi;

import com.zalsabex.club.network.club.ClubCreateRequest;
import com.zalsabex.club.network.club.ClubUpdateRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

/**
 * Listens for network replies and acts only on the one whose request id matches the pending create
 * or POI request.
 */
class BTClubProfileView$PoiCreatedSubscriber extends EventSubscriber
{
    final BTClubProfileView profileView;

    BTClubProfileView$PoiCreatedSubscriber(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        if (busEvent instanceof ResponseEvent && ((ResponseEvent)busEvent).mRequestId != null)
        {
            if (((ResponseEvent)busEvent).mRequestId.equals(profileView.createRequest))
            {
                profileView.mTimer.cancel();
                profileView._hideOp();
            } else
            if (((ResponseEvent)busEvent).mRequestId.equals(profileView.poiRequest))
            {
                // A POI reply stops the timeout timer, records the new poi id and then submits the
                // club itself.
                profileView.mTimer.cancel();
                Poi poi = (Poi)busEvent.data;
                profileView._hideOp();
                profileView.mState.poiId = poi.poiid;
                // A club whose creation was rejected is resubmitted as a create request, and any
                // other club is sent as an update.
                if (profileView.mClubInfo.isCreateRejected())
                {
                    ClubCreateRequest createRequest = new ClubCreateRequest(profileView.mClubId, profileView.mState.toBundle());
                    profileView.performRequest(createRequest);
                } else
                {
                    ClubUpdateRequest updateRequest = new ClubUpdateRequest(profileView.mClubId, profileView.mState.toBundle());
                    profileView.performRequest(updateRequest);
                }
            }
        }
    }
}
