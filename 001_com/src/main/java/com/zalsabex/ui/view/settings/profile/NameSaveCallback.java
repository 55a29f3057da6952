/*
 * Popup callback for the nickname: it sends the input through RequestSender.changeNickname only
 * when it is non-blank and differs from the name shown in userNameUI, then starts the sync timeout
 * or shows a network error toast.
 */
package com.zalsabex.ui.view.settings.profile;

import android.text.TextUtils;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.EditTextPopupCallback;

final class NameSaveCallback implements EditTextPopupCallback {
    private NameSaveCallback(BTSettingProfileView view) {
        this.profileView = view;
    }

    NameSaveCallback(BTSettingProfileView view, byte b) {
        this(view);
    }

    @Override
    public final void onFinish(String input) {
        String userName = ((TextView)profileView.findViewById(R.id.userNameUI)).getText().toString();
        // Example: with Ann shown, input Ann or only spaces sends nothing, while Anna is sent as
        // typed, without trimming.
        if (!TextUtils.isEmpty(input) && !userName.equals(input) && input.trim().length() > 0) {
            if (!RequestSender.getInstance().changeNickname(input)) {
                ToastManager.getInstance().showToastRes(R.string.hud_error_network);
            } else {
                profileView.startSyncTimeout();
            }
        }
    }

    @Override
    public final void onCancel() {
    }

    final BTSettingProfileView profileView;
}
