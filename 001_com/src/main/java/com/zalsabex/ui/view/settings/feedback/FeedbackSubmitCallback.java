/*
 * Completes a feedback submission when a request ack matching the view's current ticket arrives.
 */
package com.zalsabex.ui.view.settings.feedback;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AccountPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class FeedbackSubmitCallback implements Listener {
    // Reference to view
    final BTSettingsFeedbackView view;
    
    FeedbackSubmitCallback(BTSettingsFeedbackView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object eventObj) {
        // Events for other requests, or any ack before a send (ticket still null), are ignored.
        if (view.ticket != null && view.ticket.equals(eventObj)) {
            if (view.timeoutTask != null) {
                // Cancelling first keeps the failure toast from showing after success; the field
                // is cleared so it is not cancelled twice.
                MainThread.getInstance().cancel(view.timeoutTask);
                view.timeoutTask = null;
            }
            
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_feedback_submit_success));
            AccountPrefs.saveFeedback(null, null, null);
            view.finishActivity();
        }
    }
}
