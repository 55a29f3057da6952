/*
 * When clicked, opens a centred confirmation popup over the config view's content showing the
 * no-receive text. It attaches a fresh NoReceiveConfirmListener that reaches the config view
 * through this listener.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class NoReceiveClickListener
    implements android.view.View.OnClickListener {

    final BTDiscussionConfigView configView;

    NoReceiveClickListener(BTDiscussionConfigView view) {
        configView = view;
    }

    @Override
    public final void onClick(View view) {
        ConfirmPopup popup = new ConfirmPopup(configView.getContext(), ResourceHelper.getString(R.string.bt_no_receive_messages));
        // Each click gets a new callback, unlike the clear-history listener, which caches its
        // callback on the view.
        popup.setCallback(new NoReceiveConfirmListener(this));
        popup.showAtCenter(configView.m_contentView);
    }
}
