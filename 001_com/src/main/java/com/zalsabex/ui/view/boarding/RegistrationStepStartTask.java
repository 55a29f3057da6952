/*
 * When started, cancels the work pending on the current step: the registration timeout on step 3
 * or the login on step 1. Step 2 and other values are left alone, and currentStep is read when the
 * task runs, not when it is created.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.util.CancelableRunnable;

final class RegistrationStepStartTask extends CancelableRunnable {
    final BTRegistrationActivity activity;

    RegistrationStepStartTask(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void start() {
        if (this.activity.currentStep == 3) {
            this.activity.thirdStepView.cancelRegistrationTimeout();
        } else if (this.activity.currentStep == 1) {
            this.activity.firstStepView.cancelLogin();
        }
    }
}
