package com.zalsabex.logout;

import com.veltenex.event.Listener;
import com.veltenex.network.SessionManager;
import com.veltenex.util.AppLog;

final class LogoutAction implements Listener {
    
    @Override
    public final void fire(Object data) {
        AppLog.debug("test logout action");
        SessionManager.getInstance().setLoginInfo(null);
        com.zalsabex.login.LoginManager.getInstance().cancelScheduledLogin();
    }
}
