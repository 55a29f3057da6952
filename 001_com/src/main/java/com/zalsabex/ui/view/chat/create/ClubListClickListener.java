/*
 * Opens the club picker for chatting from this create-chat screen, passing the view's
 * backToBrowser flag straight through to that picker.
 */
package com.zalsabex.ui.view.chat.create;

import android.view.View;

import com.zalsabex.club.ui.home.BTClubListSelectActivity;

final class ClubListClickListener implements View.OnClickListener {
    final BTChatCreateView view;

    ClubListClickListener(BTChatCreateView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view1) {
        BTClubListSelectActivity.showClubListForChatting(view.getActivity(), view.backToBrowser);
    }
}
