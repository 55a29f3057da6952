/*
 * Timeout that SecondStepSubmitListener posts when a mobile registration starts. When it runs, it
 * shows a no-response toast, hides the busy indicator and clears the view's smsTimeoutTask, so the
 * next submit can post a fresh timeout.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class LoginTimeoutTask implements Runnable {

    final BTRegistrationSecondStepView verificationView;

    private LoginTimeoutTask(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.verificationView = bTRegistrationSecondStepView;
    }

    /**
     * This is the package-visible entry point; the byte is ignored and construction goes to the
     * private constructor.
     */
    LoginTimeoutTask(BTRegistrationSecondStepView bTRegistrationSecondStepView, byte b) {
        this(bTRegistrationSecondStepView);
    }

    @Override
    public final void run() {
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
        this.verificationView._hideOp();
        this.verificationView.smsTimeoutTask = null;
    }
}
