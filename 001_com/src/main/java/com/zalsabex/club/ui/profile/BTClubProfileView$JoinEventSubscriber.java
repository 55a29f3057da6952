package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Handles a join event, but only for this profile's club id. Events with null data or another club
 * are ignored.
 */
class BTClubProfileView$JoinEventSubscriber extends EventSubscriber
{

    final BTClubProfileView profileView;

    BTClubProfileView$JoinEventSubscriber(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        if (busEvent.data == null || !busEvent.data.equals(profileView.mClubId))
        {
            return;
        }
        // Source 3 always shows the unavailable alert, before the join limit is checked.
        if (profileView.mSource == 3)
        {
            profileView.showPopupMessage(profileView.getActivity(), R.string.alert_club_join_unavailable, null);
        } else
        if (LocalClubStorage.getInstance().getJoinLimit() <= LocalClubStorage.getInstance().getJoinUsed())
        {
            profileView.showPopupMessage(profileView.getActivity(), R.string.label_club_join_limit_exceeded, null);
        } else
        {
            profileView.displayJoinclubCommentPopup();
            return;
        }
    }
}
