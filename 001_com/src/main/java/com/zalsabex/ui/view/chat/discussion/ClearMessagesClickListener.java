/*
 * Shows a confirmation popup centred over the config view's content when clicked. It creates one
 * ClearHistoryConfirmListener the first time and stores it in the view's host field, so later
 * popups reuse that same callback.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class ClearMessagesClickListener
    implements android.view.View.OnClickListener {

    final BTDiscussionConfigView configView;

    ClearMessagesClickListener(BTDiscussionConfigView view) {
        configView = view;
    }

    @Override
    public final void onClick(View v) {
        ConfirmPopup confirm = new ConfirmPopup(configView.getContext(), ResourceHelper.getString(R.string.text_confirm_clear_messages));
        // The callback is created only once and cached on the view, so repeated clicks hand the
        // same object to each new popup.
        if (configView.host == null) {
            configView.host = new ClearHistoryConfirmListener(this);
        }
        confirm.setCallback(configView.host);
        confirm.showAtCenter(configView.m_contentView);
    }
}
