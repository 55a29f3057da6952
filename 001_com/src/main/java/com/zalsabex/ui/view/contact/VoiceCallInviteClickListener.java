package com.zalsabex.ui.view.contact;

import android.view.View;

import com.veltenex.ui.base.PopupController;

/**
 * Invite button of the voice call invitation popup: sends the invitation to the buddy, tells the
 * user it went out and closes the popup.
 */
final class VoiceCallInviteClickListener implements View.OnClickListener {
    final ContactPresenter controller;
    final int userId;
    final PopupController dialog;

    VoiceCallInviteClickListener(ContactPresenter controller, int userId, PopupController dialog) {
        this.controller = controller;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.controller.sendVoiceCallInvitation(userId);
        this.controller.showInviteSentHud();
    }
}
