package com.zalsabex.ui.view.boarding;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbfriends.UserCallback;

import java.util.List;

/**
 * Runs once the Facebook session of the quick login screen is open: it asks for the read
 * permissions, then fetches the user, whose id and the session token authenticate.
 */
final class FacebookLoginCallback extends UserCallback implements Runnable {
    final BTQuickLoginActivity activity;
    final List<String> permissions;
    private boolean permissionsAsked;

    FacebookLoginCallback(BTQuickLoginActivity activity, List<String> permissions) {
        super(null, null);
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void run() {
        if (!permissionsAsked) {
            permissionsAsked = true;
            SessionManager.getInstance().requestPermissions(activity, this, permissions, false);
        } else {
            SessionManager.fetchMe(this);
        }
    }

    @Override
    public final void execute() {
        BTQuickLoginActivity.onFacebookLoginSuccess(activity, user.getId());
    }
}
