package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

/**
 * Result of the new-account screen: RESULT_OK counts as authenticated, RESULT_CANCELED returns to
 * step one.
 */
final class RegistrationNewAccountResultCallback implements ActivityResultCallback {
    final BTRegistrationActivity activity;

    RegistrationNewAccountResultCallback(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int i, Object obj) {
        if (i == Activity.RESULT_OK) {
            this.activity.authedListener.onEvent(null);
        } else if (i == Activity.RESULT_CANCELED) {
            if (obj != null) {
                // On RESULT_CANCELED with an Intent carrying "_new_account" true, the current step
                // stays as it is.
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
