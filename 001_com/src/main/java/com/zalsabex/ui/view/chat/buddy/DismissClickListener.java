/*
 * Click handler that dismisses its popup and does nothing else.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class DismissClickListener implements View.OnClickListener {

    DismissClickListener(BTBuddyChatView chatView1, PopupController popupController) {
        chatView = chatView1;
        dialog = popupController;
    }

    final BTBuddyChatView chatView;
    final PopupController dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
