package com.zalsabex.club.ui.profile;

import com.zalsabex.club.manager.ClubCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Runs on every event it receives: it marks buzz refreshed and updates the UI.
 */
class BTClubProfileView$BuzzUpdateSubscriber extends EventSubscriber
{

    final BTClubProfileView profileView;

    BTClubProfileView$BuzzUpdateSubscriber(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        ClubCache.getInstance().setBuzzRefreshed(profileView.mClubId);
        profileView.updateUIBatch();
    }
}
