package com.zalsabex.ui.view.boarding;

import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

/**
 * Result of the new-account screen: -1 counts as authenticated, 0 returns to step one.
 */
final class RegistrationNewAccountResultCallback implements ActivityResultCallback {
    final BTRegistrationActivity activity;

    RegistrationNewAccountResultCallback(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int i, Object obj) {
        if (i == -1) {
            this.activity.authedListener.onEvent(null);
        } else if (i == 0) {
            if (obj != null) {
                // On 0 with an Intent carrying "_new_account" true, the current step stays as it
                // is.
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
