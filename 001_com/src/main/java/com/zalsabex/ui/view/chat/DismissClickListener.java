/*
 * Click handler that only dismisses the popup it was built with; the chat view it also holds is
 * never read here.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class DismissClickListener implements View.OnClickListener {
    final BTChatView chatView;
    final PopupController dialog;
    
    DismissClickListener(BTChatView chatView, PopupController dialog) {
        this.chatView = chatView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
    
}
