/*
 * Toggles Facebook sharing when the control is tapped. Turning it off saves false, unticks the
 * check box and shows the disabled icon. Turning it on starts a login that runs the publish task
 * and arms a network-error toast in case the publish task never runs.
 */
package com.zalsabex.dailylife.share;

import android.view.View;

import com.veltenex.loop.MainThread;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class FacebookShareClickListener implements View.OnClickListener {
    final FacebookShareController controller;

    FacebookShareClickListener(FacebookShareController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        if (!controller.facebookShareEnabled) {
            controller.errorTask.enableRunnable();
            // Shows the error toast after 30000 ms (30 seconds) unless FacebookPublishTask cancels
            // it first.
            MainThread.getInstance().postDelayed(controller.errorTask, 30000);
            DailyLifeShareManager.runWithLogin(controller.activityRef.get(), controller.publishTask);
            return;
        }
        // Only this off path changes state at once; the on path waits for the publish task.
        controller.facebookShareEnabled = false;
        controller.setShareEnabledPreference(false);
        controller.checkBox.setChecked(controller.facebookShareEnabled);

        ViewHelper.setBackground(controller.viewRef.get(), controller.shareViewId, ResourceHelper.getDrawable(controller.disabledIconRes));
    }
}
