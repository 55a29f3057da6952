/*
 * Item-select listener for gender: a selection equal to the view's current gender sends nothing;
 * otherwise it calls RequestSender.changeGender and starts the sync timeout, or shows a network
 * error toast when the send is refused.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.ItemSelectListener;

final class NetworkItemSelectListener implements ItemSelectListener {
    NetworkItemSelectListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onItemSelected(int gender) {
        if (gender != profileView.gender) {
            if (!RequestSender.getInstance().changeGender(gender)) {
                ToastManager.getInstance().showToastRes(R.string.hud_error_network);
            } else {
                profileView.startSyncTimeout();
            }
        }
    }
    final BTSettingProfileView profileView;
}
