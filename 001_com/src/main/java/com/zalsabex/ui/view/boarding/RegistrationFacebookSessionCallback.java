/*
 * Forwards every Facebook Session status change, with its state and any exception, unchanged to
 * the activity's onSessionStateChange, so the session handling stays in the activity.
 */
package com.zalsabex.ui.view.boarding;

import com.facebook.Session;
import com.facebook.SessionState;

final class RegistrationFacebookSessionCallback implements Session.StatusCallback {
    final BTRegistrationActivity activity;

    RegistrationFacebookSessionCallback(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Session session, SessionState state, Exception exception) {
        this.activity.onSessionStateChange(session, state, exception);
    }
}
