/*
 * Callback that RegistrationStartTask passes to Facebook login: if the registration view still has
 * its content view, it applies the session's Facebook user profile whenever one is available.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook.FacebookUser;

final class ProfileLoadRunnable implements Runnable {

    final RegistrationStartTask parent;

    ProfileLoadRunnable(RegistrationStartTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if(parent.view.m_contentView != null) {
            FacebookUser user = SessionManager.getInstance().getUserInfo();
            if(user != null)
                parent.view.applyFacebookProfile(user);
        }
    }
}
