/*
 * Popup callback that saves one of four extra profile fields chosen by fieldIndex. When connected,
 * it rebuilds the whole LocalUserExtraInfo from the stored record, replaces the edited field,
 * shows the new text at once, and sends it with the current avatar timestamps through
 * UserInfoManager.updateMyInfo. A refused send shows a network error toast and an accepted one
 * starts the view's sync timeout; when disconnected, only the toast is shown.
 */
package com.zalsabex.ui.view.settings.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.TimestampFlag;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;

final class FieldSaveCallback implements EditTextPopupCallback {
    final BTSettingProfileView profileView;
    /**
     * 0 is school, 1 company, 2 hobby, 3 region; any other value makes onFinish return before
     * sending.
     */
    int fieldIndex;

    public FieldSaveCallback(BTSettingProfileView view, int field) {
        this.profileView = view;
        this.fieldIndex = field;
    }

    @Override
    public final void onFinish(String input) {
        if (TcpManager.getInstance().isConnected()) {
            // The stored record is read for the view's userId so the fields not being edited are
            // sent with their stored values.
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

            // Put the new value in the edited field and show it
            switch (fieldIndex) {
                case 0:
                    value.school(input);
                    ViewHelper.setText2(profileView, R.id.profile_school_content, input);
                    break;
                case 1:
                    value.company(input);
                    ViewHelper.setText2(profileView, R.id.profile_company_content, input);
                    break;
                case 2:
                    value.hobby(input);
                    ViewHelper.setText2(profileView, R.id.profile_hobby_content, input);
                    break;
                case 3:
                    value.places(input);
                    ViewHelper.setText2(profileView, R.id.profile_region_content, input);
                    break;
                // An unknown index also skips the import check below.
                default:
                    return;
            }

            // Sent with the other fields as stored and the icons the screen shows, as the avatar
            // save sends them.
            ArrayList<Long> iconList = new ArrayList<Long>();
            for (TimestampFlag image : profileView.profileImageControl.getAvatarImages()) {
                iconList.add(image.timestamp);
            }
            // A false return takes the error toast branch; the screen already shows the new text
            // either way.
            if (!UserInfoManager.updateMyInfo(0L, iconList, value.build(), null)) {
                ToastManager.getInstance().showToastRes(R.string.hud_error_network);
            } else {
                profileView.startSyncTimeout();
            }

            // Runs whether or not the send was accepted.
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
