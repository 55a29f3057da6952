/*
 * Click handler for the first step's continue button. It reads the phone number in two forms,
 * shows a busy indicator, runs FirstStepRequestTask in the background and hands the result to
 * FirstStepSubmitCallback.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Task;

import android.view.View;

final class FirstStepSubmitListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    FirstStepSubmitListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        String primaryNumber = this.registrationView.getPhoneNumber(true);
        String secondaryNumber = this.registrationView.getPhoneNumber(false);
        // Shown before the background work starts; FirstStepSubmitCallback hides it on every
        // outcome.
        this.registrationView._displayOp("", false);
        // The callback runs on the executor given by Task.UI_THREAD_EXECUTOR.
        Task.callInBackground(new FirstStepRequestTask(this, primaryNumber, secondaryNumber)).continueWith(new FirstStepSubmitCallback(this), Task.UI_THREAD_EXECUTOR);
    }
}
