package com.veltenex.callsignal;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.LoginState;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.UserLoginInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.manager.UserSession;
import com.veltenex.util.AppLog;

/**
 * Class managing the online/offline login
 *
 */
public final class LoginManager
{

    private static LoginManager instance;
    private UserLoginInfo loginInfo;
    private UserLoginInfo cachedLoginInfo;
    private boolean autoLogin = false;
    /**
     * Starts true and is passed to the mobile login request.
     */
    private boolean loginPending = true;

    public static LoginManager getInstance()
    {
        if (instance == null)
        {
            instance = new LoginManager();
        }

        return instance;
    }

    private LoginManager()
    {
    }

    /**
     * Sets the basic login data
     *
     * @param loginInfo the basic login data to set
     */
    public final void setLoginInfo(UserLoginInfo loginInfo)
    {
        LoginState.getInstance().setOfflineMode(false);
        this.loginInfo = loginInfo;
    }

    public final boolean isLoginInfoMissing()
    {
        return loginInfo == null;
    }

    /**
     * Always sets the flag to true, whatever the argument is.
     */
    public final void markLoginPending(boolean pending)
    {
        loginPending = true;
    }

    /**
     * Sends login requests to server.
     * Online: if provider of the current login info is "mobile", sends a login request,
     * if it is "facebook", sends an OAuth request.
     * Offline: sends an offline login request with the cached login info.
     *
     */
    public final void login()
    {
        // Online login needs online mode and stored login info; providers other than "mobile" and
        // "facebook" send nothing.
        if (!LoginState.getInstance().isOfflineMode() && !isLoginInfoMissing())
        {
            MyUserInfoManager.getInstance().setLoginProvider(loginInfo.getProvider());
            MyUserInfoManager.getInstance().setLoginToken(loginInfo.getToken());
            if (loginInfo.canLogin())
            {
                LoginState.getInstance().setOfflineMode(false);
                if (loginInfo.getProvider().equals("mobile"))
                {
                    RequestSender.getInstance();
                    RequestSender.sendLogin(loginPending, autoLogin, loginInfo);
                }
                else if (loginInfo.getProvider().equals("facebook"))
                {
                    RequestSender.getInstance();
                    RequestSender.sendOAuthLogin(loginInfo.getAccount(), loginInfo.getToken(), loginInfo.getProvider(), loginInfo.getExtraData());
                }
            }
        }
        else if (LoginState.getInstance().isOfflineMode() && !LoginState.getInstance().isLoggedIn())
        {
            LoginState.getInstance().setOfflineMode(true);
            RequestSender.sendOfflineLogin(cachedLoginInfo, null, -1);
        }
        else
        {
            LoginState.getInstance().setOfflineMode(false);
            AppLog.error("attempt an offline login but the login session has been established");
        }
    }

    public final String getLoginType()
    {
        return loginInfo == null ? null : loginInfo.getProvider();
    }


    public final void setAutoLogin(boolean loggingIn)
    {
        autoLogin = loggingIn;
    }

    /**
     * Triggers an "offline_login" to the server.
     *
     * @param forceNow whether to log in right away instead of scheduling the offline login
     * while a connection is established or in progress
     * @return true when a offline login was started
     */
    public final boolean offlineLogin(boolean forceNow)
    {
        AppLog.debug("msg-prefetch start offline-login");

        // Already in an online login session
        if (LoginState.getInstance().isLoggedIn())
        {
            AppLog.debug("msg-prefetch cancel offline login on top of an online login session");
            return false;
        }

        boolean success = false;

        BBMyInfo accountInfo = AccountPrefs.loadMyInfo();
        // Invalid saved account info means nothing is loaded and false is returned.
        if (accountInfo.isValid())
        {
            // Proceed with the login
            UserSession.setUserId(accountInfo.getUserId());

            // switch to new database
            UserDatabase.getInstance().openUserDatabase(accountInfo.getUserId());

            // reload the buddy, service and discussion lists
            BuddyCache.getInstance().loadBuddyListThen(null);
            BuddyCache.getInstance().loadServiceListThen(null);
            DiscussionInfoManager.getInstance().runAfterListLoad(null);

            // Schedule a delayed offline login after the tcp established
            if (!forceNow && LoginState.getInstance().isOfflineMode()
                    && (TcpManager.getInstance().isConnected() || TcpManager.getInstance().isConnecting()))
            {
                AppLog.debug("msg-prefetch schedule an offline-login");
                LoginState.getInstance().setOfflineLoginScheduled(true);
            }
            else
            {
                LoginState.getInstance().setOfflineLoginScheduled(false);
                LoginState.getInstance().setOfflineMode(true);

                // resume saved session data
                cachedLoginInfo = LoginState.createBaseRequest();

                TcpManager.getInstance().reconnectOrLogin();

                success = true;
            }
        }


        return success;
    }
}
