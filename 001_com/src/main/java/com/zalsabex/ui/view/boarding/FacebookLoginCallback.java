package com.zalsabex.ui.view.boarding;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.veltenex.util.AppLog;

/**
 * Result of the Facebook login started from the quick login screen: a success authenticates with
 * its token; a cancel leaves the screen as it is; an error is logged.
 */
final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final BTQuickLoginActivity activity;

    FacebookLoginCallback(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        BTQuickLoginActivity.onFacebookLoginSuccess(activity, result);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException error) {
        AppLog.logException(error);
    }
}
