/*
 * A second click handler on the verification step that also opens the call-me popup, exactly as
 * SecondStepActionListener does.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class SecondStepAltActionListener implements View.OnClickListener {

    final BTRegistrationSecondStepView verificationView;

    SecondStepAltActionListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.verificationView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        this.verificationView.showCallMePopup();
    }
}
