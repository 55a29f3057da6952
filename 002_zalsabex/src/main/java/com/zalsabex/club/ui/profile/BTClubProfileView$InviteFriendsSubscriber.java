package com.zalsabex.club.ui.profile;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.profile.member.BTClubInviteFriendsActivity;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;

class BTClubProfileView$InviteFriendsSubscriber extends MainThreadSubscriber
{
    final BTClubProfileView view;

    BTClubProfileView$InviteFriendsSubscriber(BTClubProfileView view)
    {
        this.view = view;
    }

    /**
     * Always opens the invite-friends screen; the redraw happens only the first time, while the
     * invite-new flag is still set.
     */
    public void onEvent(BusEvent event)
    {
        BTClubInviteFriendsActivity.inviteFriendForClub(this.view.getContext(), this.view.mClubId);
        if (LocalClubStorage.getInstance().getInviteNew())
        {
            LocalClubStorage.getInstance().setInviteNew(false);
            // The redraw waits 1000 ms, after the invite screen has opened, so the cleared flag
            // shows up in the UI.
            MainThread.getInstance().postDelayed(new BTClubProfileView$InviteFriendsSubscriber$RedrawTask(this), 1000);
        }
    }
}
