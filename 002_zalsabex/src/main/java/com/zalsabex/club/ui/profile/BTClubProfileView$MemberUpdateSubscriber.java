package com.zalsabex.club.ui.profile;

import com.zalsabex.club.manager.ClubCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubProfileView$MemberUpdateSubscriber extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BTClubProfileView$MemberUpdateSubscriber(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Marks the member list as refreshed and folds the redraw into the batched update.
     */
    public void onEvent(BusEvent event)
    {
        ClubCache.getInstance().setMemberRefreshed(this.view.mClubId);
        this.view.updateUIBatch();
    }
}
