package com.zalsabex.club.ui.profile;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubProfileView$JoinClickSubscriber extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BTClubProfileView$JoinClickSubscriber(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Reacts only to events whose data equals this view's club id.
     */
    public void onEvent(BusEvent event)
    {
        if ((event.data != null) && (event.data.equals(this.view.mClubId)))
        {
            int joinLimit = LocalClubStorage.getInstance().getJoinLimit();
            int joinUsed = LocalClubStorage.getInstance().getJoinUsed();
            // Source 3 blocks joining outright and is checked before the join quota.
            if (this.view.mSource == 3)
            {
                this.view.showPopupMessage(this.view.getActivity(), R.string.alert_club_join_unavailable, null);
                return;
            }
            // A remaining quota of zero or less blocks the join, for example limit 5 with 5 used
            // leaves 0.
            if (joinLimit - joinUsed <= 0)
            {
                this.view.showPopupMessage(this.view.getActivity(), R.string.label_club_join_limit_exceeded, null);
                return;
            }
            this.view.displayJoinclubCommentPopup();
        }
    }
}
