package com.zalsabex.ui.view.boarding;

import com.zalsabex.facebook2.FacebookManager;

import java.util.concurrent.Callable;

/**
 * Logs in with the Facebook user id and access token, off the UI thread.
 */
final class FacebookAuthTask implements Callable<Object> {
    final BTQuickLoginActivity activity;
    final String facebookUserId;
    final String token;

    FacebookAuthTask(BTQuickLoginActivity activity, String facebookUserId, String token) {
        this.activity = activity;
        this.facebookUserId = facebookUserId;
        this.token = token;
    }

    @Override
    public final Object call() {
        FacebookManager.getInstance().setUserId(facebookUserId);
        FacebookManager.getInstance().saveBinding(facebookUserId, token, false);
        return null;
    }
}
