/*
 * Click handler for a cancel button in a verification-step popup. It only dismisses the popup
 * given at construction and starts no other action.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class SecondStepCancelListener implements View.OnClickListener {

    final BTRegistrationSecondStepView verificationView;

    final PopupController dialog;

    SecondStepCancelListener(BTRegistrationSecondStepView bTRegistrationSecondStepView, PopupController dialog) {
        this.verificationView = bTRegistrationSecondStepView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
