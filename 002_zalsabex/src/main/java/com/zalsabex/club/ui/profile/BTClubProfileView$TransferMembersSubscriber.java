package com.zalsabex.club.ui.profile;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.ArrayList;

class BTClubProfileView$TransferMembersSubscriber extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BTClubProfileView$TransferMembersSubscriber(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Stores the delivered member list before confirmation, since confirmTransfer works from it.
     */
    public void onEvent(BusEvent event)
    {
        this.view.members = ((ArrayList)event.data);
        this.view.confirmTransfer();
    }
}
