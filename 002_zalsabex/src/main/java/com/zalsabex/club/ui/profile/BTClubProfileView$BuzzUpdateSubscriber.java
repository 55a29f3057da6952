package com.zalsabex.club.ui.profile;

import com.zalsabex.club.manager.ClubCache;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubProfileView$BuzzUpdateSubscriber extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BTClubProfileView$BuzzUpdateSubscriber(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Marks the buzz data as refreshed and folds the redraw into the batched update.
     */
    public void onEvent(BusEvent event)
    {
        ClubCache.getInstance().setBuzzRefreshed(this.view.mClubId);
        this.view.updateUIBatch();
    }
}
