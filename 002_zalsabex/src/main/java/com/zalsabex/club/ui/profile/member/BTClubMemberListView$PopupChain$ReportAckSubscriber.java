/*
 * Handles the acknowledgement of a member report. On a successful ResultEvent it shows a
 * report-success toast, unsubscribes from event_acked and clears the view's flag. It then removes
 * the reported member from the club, so the report comes before the removal.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.zalsabex.club.network.member.MemberRemoveRequest;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;

import java.util.ArrayList;

class BTClubMemberListView$PopupChain$ReportAckSubscriber extends MainThreadSubscriber
{
    final BTClubMemberListView$PopupChain chain;
    
    BTClubMemberListView$PopupChain$ReportAckSubscriber(final BTClubMemberListView$PopupChain chain) {
        this.chain = chain;
    }
    
    public void onEvent(final BusEvent busEvent) {
        // A null or non-result event counts as a network error; a ResultEvent that is not a
        // success is ignored and the subscription stays in place.
        if (busEvent != null && busEvent instanceof ResultEvent) {
            if (((ResultEvent)busEvent).isSuccess()) {
                ToastManager.getInstance().showMessage(R.string.hud_report_success);
                this.chain.owner.unregister("event_acked", this.chain.mOnReportAck);
                // Clearing the flag lets the next report register the subscriber again.
                this.chain.owner.isReportCallbackSet = false;
                final ArrayList<Integer> list = new ArrayList<Integer>();
                list.add(this.chain.member.getUserId());
                this.chain.owner.startRequest(new MemberRemoveRequest(this.chain.owner.mClubInfo.getClubId(), list));
            }
        }
        else {
            this.chain.owner.onNetworkError();
        }
    }
}
