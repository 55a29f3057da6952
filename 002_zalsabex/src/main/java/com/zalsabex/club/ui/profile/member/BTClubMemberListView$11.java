package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.veltenex.ui.control.LoadingDialog2;

/**
 * OK button of the popup from showPopupMessage; it only closes that dialog.
 */
class BTClubMemberListView$11 implements View.OnClickListener
{
    final BTClubMemberListView this$0;
    final LoadingDialog2 val$msgBox;
    
    BTClubMemberListView$11(final BTClubMemberListView view, final LoadingDialog2 msgBox) {
        this.this$0 = view;
        this.val$msgBox = msgBox;
    }
    
    public void onClick(final View view) {
        // msgBox is captured when the popup is built, so each popup closes itself.
        this.val$msgBox.dismiss();
    }
}
