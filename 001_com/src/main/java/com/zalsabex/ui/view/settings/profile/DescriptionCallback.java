/*
 * Popup callback for the signature text: on finish it sends the input through
 * RequestSender.changeSignature, starting the view's sync timeout when the send is accepted and
 * showing a network error toast when it is refused; cancel does nothing.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.EditTextPopupCallback;

final class DescriptionCallback implements EditTextPopupCallback {
    private DescriptionCallback(BTSettingProfileView view) {
        this.profileView = view;
    }

    DescriptionCallback(BTSettingProfileView view, byte b) {
        this(view);
    }

    @Override
    public final void onFinish(String input) {
        if (!RequestSender.getInstance().changeSignature(input)) {
            ToastManager.getInstance().showToastRes(R.string.hud_error_network);
        } else {
            profileView.startSyncTimeout();
        }
    }

    @Override
    public final void onCancel() {
    }

    final BTSettingProfileView profileView;
}
