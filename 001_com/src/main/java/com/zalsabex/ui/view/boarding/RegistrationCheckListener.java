/*
 * Listener on the registration screen: while the app is not locked it clears the session, turns
 * auto-login on and shows the first step with true; while the app is locked it does nothing.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.event.Listener;
import com.veltenex.media.AppStateManager;
import com.veltenex.callsignal.LoginManager;

final class RegistrationCheckListener implements Listener {
    final BTRegistrationActivity activity;

    RegistrationCheckListener(BTRegistrationActivity v) {
        activity = v;
    }

    @Override
    public final void fire(Object obj) {
        if(!AppStateManager.getInstance().isLocked()) {
            activity.clearSession();
            LoginManager.getInstance().setAutoLogin(true);
            activity.showFirstStep(true);
        }
    }
}
