package com.zalsabex.ui.view.boarding;

import android.view.View;

/**
 * The Facebook button of the quick login screen starts the Facebook login.
 */
final class LoginButtonClickListener implements View.OnClickListener {
    final BTQuickLoginActivity activity;

    LoginButtonClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BTQuickLoginActivity.startFacebookLogin(activity);
    }
}
