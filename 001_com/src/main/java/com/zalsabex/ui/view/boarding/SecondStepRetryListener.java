/*
 * Click handler on the verification step that submits the entered SMS code through submitSmsCode,
 * ignoring the clicked view.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class SecondStepRetryListener implements View.OnClickListener {

    final BTRegistrationSecondStepView verificationView;

    SecondStepRetryListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.verificationView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        this.verificationView.submitSmsCode();
    }
}
