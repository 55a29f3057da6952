/*
 * On any bus event, whatever its payload, marks the viewed club's buzz data as refreshed in the
 * club cache and asks the view to batch-update its UI.
 */
package com.zalsabex.club.ui.profile;

import com.zalsabex.club.manager.ClubCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BuzzRefreshListener extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BuzzRefreshListener(BTClubProfileView view1) {
        super();
        view = view1;
    }

    public void onEvent(BusEvent busEvent)
    {
        ClubCache.getInstance().setBuzzRefreshed(view.mClubId);
        view.updateUIBatch();
    }
}
