/*
 * Click handler on the verification step that asks the view to resend the SMS code through
 * resendSmsCode, ignoring the clicked view.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class SecondStepCallbackListener implements View.OnClickListener {

    final BTRegistrationSecondStepView verificationView;

    SecondStepCallbackListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.verificationView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        this.verificationView.resendSmsCode();
    }
}
