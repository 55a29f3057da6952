/*
 * Runs on the main thread when a transfer is refused because the member limit is full. It cancels
 * the network timer, hides the wait overlay and shows a popup message rather than a toast.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubMemberListView$UserLimitSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$UserLimitSubscriber(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.owner.mNetworkTimer.cancel();
        this.owner._hideOp();
        this.owner.showPopupMessage(this.owner.getActivity(), R.string.error_club_owner_transfer_member_full);
    }
}
