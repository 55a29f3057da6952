/*
 * Runnable that aborts an avatar upload still flagged as running: it clears the flag, cancels the
 * view's uploadTimeoutTask and, while the activity lives, calls _hideOp, reloads imageList through
 * the image loader and shows an upload error toast.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;

final class AvatarUploadCheck implements Runnable {
    AvatarUploadCheck (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void run() {
        // Once the flag is false, a run does nothing at all.
        if (profileView.avatarUploading) {
            profileView._setAvatarUpload(false);
            MainThread.getInstance().cancel(profileView.uploadTimeoutTask);
            // When the activity is gone or finishing, only the UI steps are skipped; the flag and
            // the timeout task are still cleared.
            if (profileView.getActivity() != null && !profileView.getActivity().isFinishing()) {
                profileView._hideOp();
                profileView.imageLoader.loadImages(profileView.imageList);
                ToastManager.getInstance().showToastRes(R.string.hud_error_upload_avatar);
            }
        }
    }
    final BTSettingProfileView profileView;
}
