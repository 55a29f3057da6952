package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.MainThread;

/**
 * Runs once the new avatar images are uploaded: the 40 second watchdog is dropped and the avatars
 * are sent with the profile.
 */
final class AvatarUploadCallback implements Runnable {
    final BTSettingProfileView profileView;

    AvatarUploadCallback(BTSettingProfileView view) {
        this.profileView = view;
    }

    @Override
    public final void run() {
        MainThread.getInstance().removeCallbacks(profileView.avatarTimeoutRunnable);
        profileView.hasProfileChanges();
        profileView.submitAvatars(false);
    }
}
