/*
 * Turns an integer authentication error code into reactions on the shared BTRegistrationActivity,
 * reading and changing its currentStep (1, 2 or 3) and its step views directly. Most codes act
 * only when a matching step is showing and are dropped otherwise. They typically show a toast and
 * cancel the first step's login or the second step's SMS timeout. Code 10 moves the flow forward
 * instead: it sets forcePasswordReset, which RegistrationCompleteListener later reads to route to
 * the set-password screen.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.SecurityManager;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.event.Listener;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class RegistrationAuthErrorCodeListener implements Listener {
    /**
     * The step-2 branches call secondStepView without checking it, unlike the step-1 branches that
     * check firstStepView, so it must be set whenever currentStep is 2.
     */
    final BTRegistrationActivity activity;

    RegistrationAuthErrorCodeListener(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object obj) {
        // The event object must be a non-null Integer; anything else fails here with
        // ClassCastException or NullPointerException. Codes without a case fall to default and are
        // ignored.
        int intValue = ((Integer) obj).intValue();
        AppLog.debug("onAuthFailedEvent errCode %d", Integer.valueOf(intValue));
        switch (intValue) {
            case 1:
                // Step 2 gets only a plain toast, while step 1 logs the toast and also calls
                // cancelLogin; on any other step the code is dropped.
                if (this.activity.currentStep == 2) {
                    ToastManager.getInstance().showToastRes(R.string.alert_error_account_not_exist);
                    return;
                } else if (this.activity.currentStep == 1 && this.activity.firstStepView != null) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.alert_error_account_not_exist);
                    this.activity.firstStepView.cancelLogin();
                    return;
                } else {
                    return;
                }
            // Codes 3 and 32 run identical branches: on step 1 they show the incorrect-password
            // message and cancel the login.
            case 3:
                if (this.activity.currentStep == 1 && this.activity.firstStepView != null) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.alert_error_incorrect_password);
                    this.activity.firstStepView.cancelLogin();
                    return;
                }
                return;
            // Codes 8 and 9 both show the verification error popup on step 2. Only 9 cancels the
            // SMS timeout first, and only 9 logs an error when it arrives on another step.
            case 8:
                if (this.activity.currentStep == 2) {
                    this.activity.secondStepView.showVerificationErrorPopup();
                    return;
                }
                return;
            case 9:
                if (this.activity.currentStep == 2) {
                    this.activity.secondStepView.cancelSmsTimeout();
                    this.activity.secondStepView.showVerificationErrorPopup();
                    return;
                }
                AppLog.error("verification error - however not in the current view");
                return;
            // The update date and last SMS time are stored before any step check, so they are
            // saved on every step. For example, arriving on step 1 cancels the login and opens the
            // second step, and arriving on step 2 restarts the SMS countdown. _hideOp runs in both
            // cases.
            case 10:
                SecurityManager.getInstance().recordUpdateDate();
                SecurityManager.getInstance().storeLastSmsTime();
                this.activity.forcePasswordReset = true;
                if (this.activity.currentStep == 1 && this.activity.firstStepView != null) {
                    this.activity.firstStepView.cancelLogin();
                    this.activity.showSecondStep();
                } else if (this.activity.currentStep == 2) {
                    this.activity.secondStepView.cancelSmsTimeout();
                    this.activity.secondStepView.restartCountdown();
                }
                this.activity._hideOp();
                return;
            // Code 12 shows its toast without checking currentStep.
            case 12:
                ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
                return;
            case 14:
                if (this.activity.currentStep == 2) {
                    this.activity.secondStepView.cancelSmsTimeout();
                    return;
                }
                return;
            // The step's pending work is cancelled before the toast: the login on step 1 or the
            // SMS timeout on step 2.
            case 19:
                if (this.activity.currentStep == 1 && this.activity.firstStepView != null) {
                    this.activity.firstStepView.cancelLogin();
                    ToastManager.getInstance().showToastRes(R.string.text_account_registered_by_other);
                    return;
                } else if (this.activity.currentStep == 2) {
                    this.activity.secondStepView.cancelSmsTimeout();
                    ToastManager.getInstance().showToastRes(R.string.text_account_registered_by_other);
                    return;
                } else {
                    return;
                }
            case 32:
                if (this.activity.currentStep == 1 && this.activity.firstStepView != null) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.alert_error_incorrect_password);
                    this.activity.firstStepView.cancelLogin();
                    return;
                }
                return;
            case 96:
                if (this.activity.currentStep == 1 && this.activity.firstStepView != null) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.alert_change_password_exceed_limit);
                    this.activity.firstStepView.cancelLogin();
                    return;
                }
                return;
            // The Facebook logout runs on every step; only step 3 also cancels the third step
            // view's loading timeout.
            case 153:
                FacebookManager.getInstance().logout();
                if (this.activity.currentStep == 3) {
                    this.activity.thirdStepView.cancelLoadingTimeout();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
