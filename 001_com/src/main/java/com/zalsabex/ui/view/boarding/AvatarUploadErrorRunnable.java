/*
 * Reacts to a failed avatar upload on the third registration step: it cancels the pending
 * registration timeout first, then shows the upload error toast with logging.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class AvatarUploadErrorRunnable implements Runnable {
    final BTRegistrationThirdStepView view;

    AvatarUploadErrorRunnable(BTRegistrationThirdStepView v) {
        view = v;
    }

    @Override
    public final void run() {
        view.cancelRegistrationTimeout();
        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.hud_error_upload_avatar));
    }
}
