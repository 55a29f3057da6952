/*
 * Completes a pending club update when a request event for the viewed club arrives: it stops the
 * update timer, hides the progress indicator and refreshes the UI.
 */
package com.zalsabex.club.ui.profile;

import com.veltenex.event.bus.message.RequestEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class ClubUpdateListener extends MainThreadSubscriber
{
    final BTClubProfileView view;

    ClubUpdateListener(BTClubProfileView view1) {
        super();
        view = view1;
    }

    public void onEvent(BusEvent busEvent)
    {
        // Events of any other type, or carrying another club's id, are ignored.
        if((busEvent instanceof RequestEvent) && ((RequestEvent)busEvent).data.equals(view.mClubId))
        {
            view.mUpdateTimer.cancel();
            view._hideOp();
            view.updateUI();
        }
    }
}
