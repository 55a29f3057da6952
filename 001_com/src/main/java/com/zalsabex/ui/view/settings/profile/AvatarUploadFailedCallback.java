package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.MainThread;

/**
 * Runs when the avatar upload fails: the watchdog is dropped and the view reports the failure.
 */
final class AvatarUploadFailedCallback implements Runnable {
    final BTSettingProfileView profileView;

    AvatarUploadFailedCallback(BTSettingProfileView view) {
        this.profileView = view;
    }

    @Override
    public final void run() {
        MainThread.getInstance().removeCallbacks(profileView.avatarTimeoutRunnable);
        profileView.onAvatarUploadFailed();
    }
}
