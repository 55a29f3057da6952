/*
 * Runnable whose only work is calling refreshProfile on the profile view it holds.
 */
package com.zalsabex.ui.view.settings.profile;

final class RefreshRunnable implements Runnable {
    RefreshRunnable (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void run() {
        profileView.refreshProfile();
    }
    final BTSettingProfileView profileView;
}
