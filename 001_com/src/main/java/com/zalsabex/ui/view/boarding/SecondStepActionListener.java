/*
 * Click handler on the verification step that opens the call-me popup through showCallMePopup; the
 * clicked view is ignored.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

final class SecondStepActionListener implements View.OnClickListener {

    final BTRegistrationSecondStepView verificationView;

    SecondStepActionListener(BTRegistrationSecondStepView bTRegistrationSecondStepView) {
        this.verificationView = bTRegistrationSecondStepView;
    }

    @Override
    public final void onClick(View view) {
        this.verificationView.showCallMePopup();
    }
}
