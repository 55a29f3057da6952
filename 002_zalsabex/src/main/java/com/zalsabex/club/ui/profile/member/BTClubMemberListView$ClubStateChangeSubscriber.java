/*
 * Runs on the main thread when an ownership transfer succeeds. It hides the wait overlay, cancels
 * the network timer, shows a success toast and leaves edit mode, then redraws the list and action
 * bar.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class BTClubMemberListView$ClubStateChangeSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView owner;
    
    BTClubMemberListView$ClubStateChangeSubscriber(final BTClubMemberListView view) {
        this.owner = view;
    }
    
    public void onEvent(final BusEvent busEvent) {
        this.owner._hideOp();
        this.owner.mNetworkTimer.cancel();
        ToastManager.getInstance().showToastRes(R.string.hud_club_transfer_ownership_success);
        this.owner.isEdit = false;
        // The club info is replaced by a new BTClubInfo built from the current club id alone, then
        // the adapter rebinds to it.
        this.owner.mClubInfo = new BTClubInfo(this.owner.mClubInfo.getClubId());
        this.owner.mAdapter.bindData();
        this.owner.mAdapter.notifyDataSetChanged();
        this.owner.setupActionBar();
    }
}
