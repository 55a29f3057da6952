package com.zalsabex.club.ui.profile;

import com.zalsabex.club.manager.ClubCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Runs on every event it receives: it marks members refreshed and updates the UI.
 */
class BTClubProfileView$MemberUpdateSubscriber extends EventSubscriber
{

    final BTClubProfileView profileView;

    BTClubProfileView$MemberUpdateSubscriber(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        ClubCache.getInstance().setMemberRefreshed(profileView.mClubId);
        profileView.updateUIBatch();
    }
}
