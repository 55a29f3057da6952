/*
 * Cancelable runnable that, when started, calls _hideOp, shows a network error toast, puts the
 * stored nickname back into userNameUI and refreshes the profile.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class ProfileStartTask extends CancelableRunnable {
    private ProfileStartTask(BTSettingProfileView view) {
        this.profileView = view;
    }

    ProfileStartTask(BTSettingProfileView view, byte b) {
        this(view);
    }

    @Override
    public final void start() {
        profileView._hideOp();
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
        // The label shows the stored nickname again, replacing any text set before.
        ViewHelper.setText2(profileView, R.id.userNameUI, (MyUserInfoManager.getInstance()).getNickname2());
        // Drops the fired task before the profile is shown again.
        profileView.startTask = null;
        profileView.refreshProfile();
    }

    final BTSettingProfileView profileView;
}
