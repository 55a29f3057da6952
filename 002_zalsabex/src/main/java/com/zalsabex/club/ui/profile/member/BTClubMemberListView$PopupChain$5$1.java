package com.zalsabex.club.ui.profile.member;

import com.zalsabex.club.R;
import com.zalsabex.club.manager.BBClubReportHelper;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.EditTextPopupCallback;

/**
 * Report reason text entered; sends the report, and on acknowledgement mOnReportAck removes the
 * member.
 */
class BTClubMemberListView$PopupChain$5$1 implements EditTextPopupCallback
{
    final BTClubMemberListView$PopupChain$5 this$1;
    /**
     * The report category picked from the menu, passed on as its number.
     */
    final Object val$keyCode;
    
    BTClubMemberListView$PopupChain$5$1(final BTClubMemberListView$PopupChain$5 listener, final Object keyCode) {
        this.this$1 = listener;
        this.val$keyCode = keyCode;
    }
    
    @Override
    public void onCancel() {
    }
    
    @Override
    public void onFinish(final String str) {
        // Registers the ack listener only once per view even when several reports are sent.
        if (!this.this$1.this$1.owner.isReportCallbackSet) {
            this.this$1.this$1.owner.register("event_acked", this.this$1.this$1.mOnReportAck);
            this.this$1.this$1.owner.isReportCallbackSet = true;
        }
        // The indicator and timer are started before sending so a quick ack can clear them.
        this.this$1.this$1.owner._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        this.this$1.this$1.owner.mNetworkTimer.start();
        // The result is not used.
        DatabaseManager.getInstance().getClubChatInfoDao();
        final String clubChatEvidence = BBClubReportHelper.getClubChatEvidence(this.this$1.this$1.owner.mClubInfo.getClubId(), this.this$1.this$1.member.getUserId());
        // Chat evidence capped at 1000 characters; a 2500-character text sends its first 1000.
        final String substring = clubChatEvidence.substring(0, Math.min(clubChatEvidence.length(), 1000));
        RequestSender.getInstance();
        // The report text is "[club name][club id]User input reasons:" plus the input, a newline
        // and the evidence. A result of -1 means it was not sent, shown as a network error.
        if (RequestSender.reportChatHistory(this.this$1.this$1.member.getUserId(), (int)this.val$keyCode, "[" + this.this$1.this$1.owner.mClubInfo.getName() + "][" + this.this$1.this$1.owner.mClubInfo.getClubId() + "]" + "User input reasons:" + str + "\n" + substring, new RequestId()) == -1) {
            this.this$1.this$1.owner.onNetworkError();
        }
    }
}
