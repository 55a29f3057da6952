package com.zalsabex.club.ui.profile;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

/**
 * Refreshes the profile when a network event carries this club's id.
 */
class BTClubProfileView$RequestDoneSubscriber extends EventSubscriber
{

    final BTClubProfileView profileView;

    BTClubProfileView$RequestDoneSubscriber(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        if (!(busEvent instanceof ResponseEvent))
        {
            return;
        }
        // A ResponseEvent with null data is ignored.
        if (((ResponseEvent)busEvent).data != null && ((ResponseEvent)busEvent).data.equals(profileView.mClubId))
        {
            profileView.mUpdateTimer.cancel();
            profileView._hideOp();
            profileView.updateUI();
            return;
        } else
        {
            return;
        }
    }
}
