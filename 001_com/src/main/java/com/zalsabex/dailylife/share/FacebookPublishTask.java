/*
 * Runs once the login started by a share click completes. If the activity and view are still
 * alive, it turns Facebook sharing on, requests the "publish_actions" permission, cancels the
 * pending network-error toast, saves the setting, ticks the check box and shows the enabled icon.
 */
package com.zalsabex.dailylife.share;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;

final class FacebookPublishTask extends CancelableRunnable {
    final FacebookShareController controller;

    FacebookPublishTask(FacebookShareController controller) {
        this.controller = controller;
    }

    @Override
    protected final void start() {
        // The controller holds weak references, so it stops here if the screen was collected in
        // the meantime.
        if ((controller.activityRef.get() == null) || (controller.viewRef.get() == null)) return;
        controller.facebookShareEnabled = true;
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add("publish_actions");
        SessionManager.getInstance().requestPermissions(controller.activityRef.get(), null, permissions, true);
        // Cancelling here stops the 30-second network-error toast that the click listener armed.
        controller.errorTask.cancelRunnable();

        controller.setShareEnabledPreference(true);
        controller.checkBox.setChecked(controller.facebookShareEnabled);

        ViewHelper.setBackground(controller.viewRef.get(), controller.shareViewId, ResourceHelper.getDrawable(controller.enabledIconRes));
    }
}
