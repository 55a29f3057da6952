package com.veltenex.media;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.model.UserLoginInfo;

/**
 * Where the login stands: whether the server session is logged in, whether the
 * app runs on the saved session without the server (offline mode), and whether an offline login is
 * waiting to run.
 */
public final class LoginState {

    private static final LoginState INSTANCE = new LoginState();

    private volatile boolean loggedIn;
    private volatile boolean offlineMode;
    private volatile boolean offlineLoginScheduled;

    private LoginState() {
    }

    public static LoginState getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public boolean isOfflineLoginScheduled() {
        return offlineLoginScheduled;
    }

    public void setOfflineLoginScheduled(boolean scheduled) {
        this.offlineLoginScheduled = scheduled;
    }

    /** The login of the saved session: the account, provider and password stored for the user. */
    public static UserLoginInfo createBaseRequest() {
        BBMyInfo myInfo = AccountPrefs.loadMyInfo();
        UserLoginInfo info = new UserLoginInfo();
        if (myInfo != null) {
            info.setAccount(myInfo.getAccount());
            info.setProvider(myInfo.getProvider());
            info.setPassword(myInfo.getPassword());
            info.setVerified(true);
        }
        return info;
    }
}
