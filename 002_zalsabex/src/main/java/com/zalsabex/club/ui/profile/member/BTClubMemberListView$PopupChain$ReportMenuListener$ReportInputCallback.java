/*
 * Sends a report using the reason text the user typed. It makes sure the ack subscriber is
 * registered once, shows a wait overlay and starts the network timer. The report body joins the
 * club name and id, the user's text and up to 1000 characters of chat evidence about the reported
 * member.
 */
package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.zalsabex.club.manager.BBClubReportHelper;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.EditTextPopupCallback;

class BTClubMemberListView$PopupChain$ReportMenuListener$ReportInputCallback implements EditTextPopupCallback
{
    final BTClubMemberListView$PopupChain$ReportMenuListener listener;
    /**
     * The menu code chosen in the report menu; onFinish casts it to int and passes it to
     * reportChatHistory.
     */
    final Object keyCode;
    
    BTClubMemberListView$PopupChain$ReportMenuListener$ReportInputCallback(final BTClubMemberListView$PopupChain$ReportMenuListener listener, final Object keyCode) {
        this.listener = listener;
        this.keyCode = keyCode;
    }
    
    @Override
    public void onCancel() {
    }
    
    @Override
    public void onFinish(final String str) {
        // The flag keeps the ack subscriber from being registered twice across repeated reports.
        if (!this.listener.chain.owner.isReportCallbackSet) {
            this.listener.chain.owner.register("event_acked", this.listener.chain.mOnReportAck);
            this.listener.chain.owner.isReportCallbackSet = true;
        }
        this.listener.chain.owner._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        this.listener.chain.owner.mNetworkTimer.start();
        DatabaseManager.getInstance().getClubChatInfoDao();
        final String clubChatEvidence = BBClubReportHelper.getClubChatEvidence(this.listener.chain.owner.mClubInfo.getClubId(), this.listener.chain.member.getUserId());
        // The evidence is cut to its first 1000 characters; a 300-character string stays whole, a
        // 1500-character one keeps 1000.
        final String substring = clubChatEvidence.substring(0, Math.min(clubChatEvidence.length(), 1000));
        RequestSender.getInstance();
        // A -1 return from reportChatHistory counts as a network error; otherwise the ack
        // subscriber handles the reply.
        if (RequestSender.reportChatHistory(this.listener.chain.member.getUserId(), (int)this.keyCode, "[" + this.listener.chain.owner.mClubInfo.getName() + "][" + this.listener.chain.owner.mClubInfo.getClubId() + "]" + "User input reasons:" + str + "\n" + substring, new RequestId()) == -1) {
            this.listener.chain.owner.onNetworkError();
        }
    }
}
