/*
 * Runs when Facebook gives no answer in time on the third registration step: it hides the progress
 * view and shows the facebook_no_response toast.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class FacebookTimeoutRunnable implements Runnable {
    final BTRegistrationThirdStepView view;

    private FacebookTimeoutRunnable(BTRegistrationThirdStepView v) {
        view = v;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    FacebookTimeoutRunnable(BTRegistrationThirdStepView v, byte b) {
        this(v);
    }

    @Override
    public final void run() {
        view._hideOp();
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.facebook_no_response));
    }
}
