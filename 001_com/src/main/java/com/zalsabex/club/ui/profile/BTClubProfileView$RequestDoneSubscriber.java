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
    public void onEvent(BusEvent busevent)
    {
        if (!(busevent instanceof ResponseEvent))
        {
            return;
        }
        // A ResponseEvent with null data is ignored.
        if (((ResponseEvent)busevent).data != null && ((ResponseEvent)busevent).data.equals(profileView.mClubId))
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
