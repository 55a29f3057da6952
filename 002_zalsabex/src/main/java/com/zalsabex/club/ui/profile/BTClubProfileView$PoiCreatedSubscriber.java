package com.zalsabex.club.ui.profile;

import PBData.bee_club_db.Poi;

import com.zalsabex.club.network.club.ClubCreateRequest;
import com.zalsabex.club.network.club.ClubUpdateRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

/**
 * Handles request results for this view, telling the create result apart from the place-lookup
 * result by request id.
 */
class BTClubProfileView$PoiCreatedSubscriber extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BTClubProfileView$PoiCreatedSubscriber(BTClubProfileView view)
    {
        this.view = view;
    }

    public void onEvent(BusEvent event)
    {
        // Results without a request id cannot belong to this view and are ignored.
        if (((event instanceof ResponseEvent)) && (((ResponseEvent)event).mRequestId != null))
        {
            if (((ResponseEvent)event).mRequestId.equals(this.view.createRequest))
            {
                this.view.mTimer.cancel();
                this.view._hideOp();
            }
            else if (((ResponseEvent)event).mRequestId.equals(this.view.poiRequest))
            {
                this.view.mTimer.cancel();
                Poi poi = (Poi)event.data;
                this.view._hideOp();
                // The new place id is stored before the state is bundled, so the follow-up request
                // carries it.
                this.view.mState.poiId = poi.poiid.longValue();
                // A club whose creation was rejected is sent again as a create; any other club is
                // sent as an update.
                if (this.view.mClubInfo.isCreateRejected())
                {
                    ClubCreateRequest createRequest = new ClubCreateRequest(this.view.mClubId, this.view.mState.toBundle());
                    this.view.performRequest(createRequest);
                }
                else
                {
                    ClubUpdateRequest updateRequest = new ClubUpdateRequest(this.view.mClubId, this.view.mState.toBundle());
                    this.view.performRequest(updateRequest);
                }
            }
        }
    }
}
