/*
 * Forwards each Facebook session status change, with its state and any exception, to the
 * activity's onSessionStateChange, which holds the reaction logic.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

final class FacebookSessionCallback implements StatusCallback {
    final BTBuddyFacebookContactActivity activity;
    FacebookSessionCallback(BTBuddyFacebookContactActivity activity){this.activity = activity;}

    @Override
    public final void call(Session session, SessionState state, Exception exception) {
        activity.onSessionStateChange(session, state, exception);
    }
}
