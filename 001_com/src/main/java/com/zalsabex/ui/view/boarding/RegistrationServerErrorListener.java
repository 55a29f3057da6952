/*
 * Handles server errors of Type 10 by storing the account from Reason as the current account and
 * showing it in the first step's masked-phone popup. It also resets the profile hint, cancels any
 * login in progress and ends with _hideOp. Other error types are ignored.
 */
package com.zalsabex.ui.view.boarding;

import Auth.S2C.ErrorInfo;

import android.text.TextUtils;

import com.zalsabex.account.AccountLoginManager;
import com.veltenex.event.Listener;

final class RegistrationServerErrorListener implements Listener {
    final BTRegistrationActivity activity;

    RegistrationServerErrorListener(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        if (errorInfo.Type.intValue() == 10) {
            String str;
            // An empty or null Reason becomes an empty string, so setCurrentAccount and the popup
            // never receive null.
            if (TextUtils.isEmpty(errorInfo.Reason)) {
                str = "";
            } else {
                str = errorInfo.Reason;
            }
            AccountLoginManager.getInstance();
            AccountLoginManager.setCurrentAccount(str);
            this.activity.resetProfileHint();
            if (this.activity.firstStepView != null) {
                this.activity.firstStepView.cancelLogin();
            }
            if (this.activity.currentStep == 1 && this.activity.firstStepView != null) {
                this.activity.firstStepView.showMaskedPhonePopup(str);
            }
            this.activity._hideOp();
        }
    }
}
