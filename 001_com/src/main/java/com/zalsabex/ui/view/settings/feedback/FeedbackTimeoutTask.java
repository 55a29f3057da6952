/*
 * Runs when no matching ack arrives within the submit delay: hides the wait display and shows a
 * logged failure toast.
 */
package com.zalsabex.ui.view.settings.feedback;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class FeedbackTimeoutTask implements Runnable {
    // View reference
    final BTSettingsFeedbackView view;

    FeedbackTimeoutTask(BTSettingsFeedbackView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The form stays open with its text, so the user can send again.
        view._hideOp();
        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.hud_feedback_submit_failed));
    }
};
