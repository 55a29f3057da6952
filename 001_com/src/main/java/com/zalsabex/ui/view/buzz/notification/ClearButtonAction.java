/*
 * Badge with the clear icon that, when tapped, opens a confirmation popup about clearing messages,
 * centred on the notification view.
 */
package com.zalsabex.ui.view.buzz.notification;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class ClearButtonAction extends Badge {
    final BBDLNotificationView view;

    ClearButtonAction(BBDLNotificationView view) {
        super();
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.clear_btn_icon;
    }

    @Override
    public final void doAction(View actionView) {
        ConfirmPopup popup = new ConfirmPopup(view.getActivity(), ResourceHelper.getString(R.string.text_confirm_clear_messages));
        // The view itself is the popup's callback, so the response to the user's choice is handled
        // by BBDLNotificationView.
        popup.setCallback(view);
        popup.showAtCenter(view);
    }
}
