/*
 * Click handler for a popup's confirm button. It sends a voice-call invitation through the chat
 * view first, then dismisses the popup.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class ConfirmClickListener implements View.OnClickListener {

    ConfirmClickListener(BTBuddyChatView chatView1, PopupController popupController) {
        chatView = chatView1;
        dialog = popupController;
    }

    final BTBuddyChatView chatView;
    final PopupController dialog;

    @Override
    public final void onClick(View view) {
        chatView.sendVoiceCallInvitation();
        dialog.dismiss();
    }
}
