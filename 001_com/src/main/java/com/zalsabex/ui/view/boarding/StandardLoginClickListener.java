package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The standard login button of the quick login screen opens the phone number login.
 */
final class StandardLoginClickListener implements View.OnClickListener {
    final BTQuickLoginActivity activity;

    StandardLoginClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BTRegistrationActivity.startLoginFlow(activity);
    }
}
