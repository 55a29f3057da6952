/*
 * Click listener that dismisses the modal popup passed to its constructor, whichever view was
 * clicked.
 */
package com.zalsabex.club.ui.profile.member;

import android.view.View;

import com.veltenex.ui.control.ModalPopup;

class BTClubMemberListView$PopupOkClickListener implements View.OnClickListener
{
    final BTClubMemberListView owner;
    final ModalPopup msgBox;
    
    BTClubMemberListView$PopupOkClickListener(final BTClubMemberListView view, final ModalPopup msgBox) {
        this.owner = view;
        this.msgBox = msgBox;
    }
    
    public void onClick(final View view) {
        this.msgBox.dismiss();
    }
}
