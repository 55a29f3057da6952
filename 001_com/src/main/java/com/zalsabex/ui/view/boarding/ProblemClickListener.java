/*
 * Click handler for the problem button of the first step. It reads the phone number in both forms,
 * shows a busy indicator and runs ProblemRequestTask in the background. It differs from
 * FirstStepSubmitListener only in the task and callback it uses.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Task;

import android.view.View;

final class ProblemClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    ProblemClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        String primaryNumber = this.registrationView.getPhoneNumber(true);
        String secondaryNumber = this.registrationView.getPhoneNumber(false);
        // ProblemCallback hides this indicator on every outcome.
        this.registrationView._displayOp("", false);
        // Results are delivered through ProblemCallback on Task.UI_THREAD_EXECUTOR.
        Task.callInBackground(new ProblemRequestTask(this, primaryNumber, secondaryNumber)).continueWith(new ProblemCallback(this), Task.UI_THREAD_EXECUTOR);
    }
}
