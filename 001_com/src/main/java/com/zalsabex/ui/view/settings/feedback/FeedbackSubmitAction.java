/*
 * Action-bar send button: submits the three form fields and starts a timeout that reports failure
 * unless a matching ack cancels it.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.os.Build;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.Badge;
import com.veltenex.util.ResourceHelper;

final class FeedbackSubmitAction extends Badge {
    // View reference
    final BTSettingsFeedbackView view;

    FeedbackSubmitAction(BTSettingsFeedbackView view) {
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.post_btn;
    }

    @Override
    public final void doAction(View v) {
        // A fresh RequestId per send; FeedbackSubmitCallback compares acks with this object
        // through equals.
        view.ticket = new RequestId();
        RequestSender.getInstance();
        RequestSender.submitFeedback(359, 1,
                Integer.toString(Build.VERSION.SDK_INT),
                view.titleField.getText().toString(),
                view.descriptionField.getText().toString(),
                view.emailField.getText().toString(), view.ticket);
        
        // The task is stored on the view before posting so the callback can cancel it by
        // reference; the wait display stays until the callback finishes the screen or the task
        // hides it.
        view.timeoutTask = new FeedbackTimeoutTask(view);
        view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        MainThread.getInstance().postDelayed(view.timeoutTask, 6000);
    }
}
