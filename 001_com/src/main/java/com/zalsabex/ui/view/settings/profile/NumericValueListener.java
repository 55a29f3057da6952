/*
 * Birthday picker listener that parses the picked string as an int and sends it through
 * RequestSender.changeBirthday, starting the sync timeout or showing a network error toast. A
 * non-numeric string makes parseInt throw NumberFormatException.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.BirthdayPickerListener;

final class NumericValueListener implements BirthdayPickerListener {
    NumericValueListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onDateSelected(String input) {
        if (!RequestSender.getInstance().changeBirthday(Integer.parseInt(input))) {
            ToastManager.getInstance().showToastRes(R.string.hud_error_network);
        } else {
            profileView.startSyncTimeout();
        }
    }
    final BTSettingProfileView profileView;
}
