/*
 * Popup callback that, on a false result, clears pending SessionTasks work and starts a
 * SessionManager login for the hosting activity, passing an ImportFbProfileTask; a true result or
 * a missing activity does nothing. The activity must be a BTSettingProfileActivity, or the cast
 * throws.
 */
package com.zalsabex.ui.view.settings.profile;

import android.app.Activity;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbshare.SessionTasks;
import com.veltenex.ui.control.PopupBaseCallback;

final class ProfileDialogCallback implements PopupBaseCallback {
    ProfileDialogCallback (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onResult(boolean status) {
        if (!status) {
            Activity activity = profileView.getActivity();
            if (activity != null) {
                SessionTasks.clearPending();
                SessionManager.getInstance().login(((BTSettingProfileActivity) activity), true, new ImportFbProfileTask(((BTSettingProfileActivity) activity)));
            }
        }
    }
    final BTSettingProfileView profileView;
}
