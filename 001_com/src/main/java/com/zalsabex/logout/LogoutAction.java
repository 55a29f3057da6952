/*
 * A listener that clears the callsignal LoginManager's login info and cancels any scheduled login
 * in the zalsabex LoginManager; the data argument is ignored.
 */
package com.zalsabex.logout;

import com.veltenex.event.Listener;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.util.AppLog;

final class LogoutAction implements Listener {
    
    @Override
    public final void fire(Object data) {
        AppLog.debug("test logout action");
        LoginManager.getInstance().setLoginInfo(null);
        // This is a different LoginManager class from the imported one, so it is named with its
        // full package path.
        com.zalsabex.login.LoginManager.getInstance().cancelScheduledLogin();
    }
}
