package com.zalsabex.club.ui.profile;

import com.zalsabex.club.manager.ClubCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * On any bus event, whatever its payload, marks the viewed club's member data as refreshed in the
 * club cache and asks the view to batch-update its UI.
 */
class MemberRefreshListener extends MainThreadSubscriber
{
    final BTClubProfileView view;

    MemberRefreshListener(BTClubProfileView view1) {
        super();
        view = view1;
    }

    public void onEvent(BusEvent busEvent)
    {
        ClubCache.getInstance().setMemberRefreshed(view.mClubId);
        view.updateUIBatch();
    }
}
