package com.zalsabex.club.ui.profile;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

class BTClubProfileView$RequestDoneSubscriber extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BTClubProfileView$RequestDoneSubscriber(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Assumes every event here is a ResponseEvent (as the join and update processors post) with a non-null request id; any other event
     * throws.
     */
    public void onEvent(BusEvent event)
    {
        // Only the join request started from this view stops the timer and redraws.
        if (((ResponseEvent)event).mRequestId.equals(this.view.mNetworkRequestId))
        {
            this.view.mUpdateTimer.cancel();
            this.view._hideOp();
            this.view.updateUI();
        }
    }
}
