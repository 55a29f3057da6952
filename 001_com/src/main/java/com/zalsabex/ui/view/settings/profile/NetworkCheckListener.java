/*
 * Item-select listener that sends the chosen relationship status through
 * RequestSender.changeRelationship, starting the profile view's sync timeout on an accepted send
 * and showing a network error toast otherwise. The status is sent even when it equals the current
 * one.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.ItemSelectListener;

final class NetworkCheckListener implements ItemSelectListener {
    NetworkCheckListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onItemSelected(int status) {
        if (!RequestSender.getInstance().changeRelationship(status)) {
            ToastManager.getInstance().showToastRes(R.string.hud_error_network);
        } else {
            profileView.startSyncTimeout();
        }
    }

    final BTSettingProfileView profileView;
}
