/*
 * Shows a confirm popup, centered on the config view's content view, asking to clear messages. It
 * is wired to a ClearConfirmCallback that does the clearing on confirmation.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class ClearMessagesClickListener implements View.OnClickListener {
    final BTBuddyChatConfigView configView;

    ClearMessagesClickListener(BTBuddyChatConfigView view) {
        this.configView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ConfirmPopup confirmPopup = new ConfirmPopup(this.configView.getContext(), ResourceHelper.getString(R.string.text_confirm_clear_messages));
        // The callback is created once and kept in the config view's viewHost, so later clicks
        // reuse the same instance and its listener.
        if (this.configView.viewHost == null) {
            this.configView.viewHost = new ClearConfirmCallback(this);
        }
        confirmPopup.setCallback(this.configView.viewHost);
        confirmPopup.showAtCenter(this.configView.m_contentView);
    }
}
