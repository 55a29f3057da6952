package com.zalsabex.ui.view.settings.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.ViewHelper;

/**
 * Saves one extra-info field, chosen by fieldIndex: 0 school, 1 company, 2 hobby, 3 region.
 */
final class FieldSaveCallback implements EditTextPopupCallback {
    final BTSettingProfileView profileView;
    int fieldIndex;

    public FieldSaveCallback(BTSettingProfileView view, int field) {
        this.profileView = view;
        this.fieldIndex = field;
    }

    @Override
    public final void onFinish(String input) {
        // When disconnected, only a network toast is shown and nothing changes.
        if (TcpManager.getInstance().isConnected()) {
            BBUserExtendedInfo userInfo = (UserDatabase.getInstance().userExtendedInfoDao).get(profileView.userId);
            LocalUserExtraInfo$Builder value = new LocalUserExtraInfo$Builder();
            // Update the extra info with current data
            if (userInfo != null) {
                LocalUserExtraInfo userData = userInfo.parseProtoInfo();
                if (userData != null) {
                    value.company(userData.company);
                    value.school(userData.school);
                    value.places(userData.places);
                    value.hobby(userData.hobby);
                }
            }

            // Show the new value in the edited field
            switch (fieldIndex) {
                case 0:
                    ViewHelper.setText2(profileView, R.id.profile_school_content, input);
                    break;
                case 1:
                    ViewHelper.setText2(profileView, R.id.profile_company_content, input);
                    break;
                case 2:
                    ViewHelper.setText2(profileView, R.id.profile_hobby_content, input);
                    break;
                case 3:
                    ViewHelper.setText2(profileView, R.id.profile_region_content, input);
                    break;
                default:
                    // An unknown fieldIndex returns early, skipping the import hint.
                    return;
            }

            // Once the user has edited a field, the Facebook import prompt is hidden if it was
            // needed.
            if (profileView.needsImport()) {
                profileView._showImportFb(false);
            }
        } else {
            ToastManager.getInstance().showToastRes(R.string.hud_error_network);
        }
    }

    @Override
    public final void onCancel() {
    }
}
