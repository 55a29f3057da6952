/*
 * Handles the sign-up screen's result. RESULT_OK fires the activity's authedListener with a null
 * event, and RESULT_CANCELED returns to the first step; other result codes are ignored.
 */
package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class RegistrationSignUpResultCallback implements ActivityResultCallback {
    final BTRegistrationActivity activity;

    RegistrationSignUpResultCallback(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int i, Object obj) {
        if (i == Activity.RESULT_OK) {
            this.activity.authedListener.onEvent(null);
        } else if (i == Activity.RESULT_CANCELED) {
            if (obj != null) {
                // A cancel whose Intent has _new_account set to true leaves the current step
                // unchanged. A missing Intent or a missing extra returns to step one.
                if (!((Intent) obj).getBooleanExtra("_new_account", false)) {
                    this.activity.showFirstStep(false);
                    return;
                }
                return;
            }
            this.activity.showFirstStep(false);
        }
    }
}
