/*
 * Click handler for a popup button. It reports the stored position through the presenter's static
 * onChatOpened, dismisses the popup, then starts a buddy chat from the host activity, passing that
 * position widened to long.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.ui.base.PopupController;

final class ContactChatClickListener implements View.OnClickListener {

    final ContactPresenter controller;
    final int position;
    final PopupController dialog;
    ContactChatClickListener(ContactPresenter controller, int position, PopupController dialog) {
        this.controller = controller;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Reported while the popup is still showing, before it is dismissed.
        ContactPresenter.onChatOpened(this.controller, this.position);
        this.dialog.dismiss();
        BTChatActivity.startBuddyChat((Context) this.controller._getHostView().getActivity(), (long) this.position);
    }
}
