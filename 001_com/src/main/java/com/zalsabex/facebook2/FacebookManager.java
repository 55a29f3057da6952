/*
 * Process-wide coordinator for Facebook sign-in and account binding, which also clears itself on
 * app logout as a LogoutListener. login starts a profile fetch whose FacebookBindTask runs a
 * follow-up runnable. connectAndSync leads to syncAccount, which copies the session's user id and
 * access token into this object and fires an OAuth event. bindAccount leads to LoginRunnable and
 * AccountBindingManager. The id and token kept by syncAccount are what bindIfPending passes to
 * saveBinding, so they stay null until a sync succeeds.
 */
package com.zalsabex.facebook2;

import android.content.pm.PackageManager;

import com.zalsabex.account.LoginCredentials;
import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.BindAction;
import com.veltenex.event.bus.message.RequestEvent;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.model.UserLoginInfo;

public final class FacebookManager implements LogoutListener
{
    private static FacebookManager instance;
    private String userId;

    /**
     * Filled only by syncAccount and cleared by logout; bindIfPending reads them.
     */
    String accessToken;
    String accountName;

    /**
     * Set from outside through setPendingBind and reset on logout; bindIfPending saves a binding
     * only while it is true.
     */
    private boolean pendingBind = false;

    private FacebookManager()
    {
        LogoutController.getInstance().addListener(this);
    }

    public final void setPendingBind(boolean pending)
    {
        this.pendingBind = pending;
    }

    public static FacebookManager getInstance()
    {
        if(instance == null)
        {
            instance = new FacebookManager();
        }

        return instance;
    }

    public final void setUserId(String userId)
    {
        this.userId = userId;
    }

    public final String getUserId()
    {
        return this.userId;
    }

    public final boolean bindIfPending()
    {
        if (pendingBind)
        {
            // pendingBind is not cleared here, so each further call repeats the save until
            // setPendingBind(false) or logout.
            saveBinding(accountName, accessToken, true);
            return true;
        }

        return false;
    }
    
    public final void saveBinding( String accountName, String accessToken, boolean registerOnly )
    {
        UserLoginInfo loginInfo = new UserLoginInfo();
        
        loginInfo.setAccount(accountName);
        loginInfo.setPassword(accessToken);
        loginInfo.setSecret(null);
        // The stored userId goes into the token field and the access token into the password
        // field; with userId unset, the token is null.
        loginInfo.setToken(this.userId);
        loginInfo.setRememberMe(true);
        loginInfo.setProvider( "facebook" );
        
        LoginManager.getInstance().markLoginPending(true);
        LoginManager.getInstance().setLoginInfo(loginInfo);
        
        com.zalsabex.login.LoginManager.getInstance().scheduleFakeLogin();
        
        TcpManager.getInstance().reconnectOrLogin();
    }

    public final void connectAndSync()
    {
        if (SessionManager.isActive())
        {
            if (SessionManager.getInstance().hasUser())
            {
                syncAccount();
            }
            else
            {
                // No user yet, so the profile is fetched first, and BindOnConnectRunnable runs
                // syncAccount once a user is present.
                FacebookManager.getInstance().login(new BindOnConnectRunnable(this));
            }
        }
    }
    
    public final boolean bindAccount()
    {
        if (SessionManager.isActive())
        {
            SessionManager.getInstance().setUserInfo(null);

            BBMyAccountBindingInfo bindingInfo = AccountBindingManager.getInstance().loadInfo("facebook");
            // A record with bind status 1 posts a bind result event at once instead of logging in
            // again; any other status, or no record, starts the Facebook login, whose success runs
            // LoginRunnable.
            if(bindingInfo != null && bindingInfo.getBindStatus() == 1)
            {
                EventBus2.post(
                        "account_bind_result",
                        new RequestEvent(new RequestId(65537L), 0,
                                BindAction.BIND, "facebook"), BusType.NETWORK_BUS);
            }
            else
            {
                login(new LoginRunnable(this));
            }
            // true only means a session was active and one of the two paths started, not that
            // binding succeeded.
            return true;
        }
        return false;
    }

    final void syncAccount()
    {
        if (SessionManager.getInstance().hasUser())
        {
            // A failed session check only shows an error toast; the cached id and token keep their
            // previous values.
            boolean isActive = SessionManager.getInstance().checkSession(true);
            
            if (!isActive)
            {
                ToastManager.getInstance().showToastWithLogRes(R.string.facebook_error);
            }
            else
            {    
                this.accountName = SessionManager.getInstance().getUserInfo().getId();
                this.accessToken = SessionManager.getAccessToken();
                
                LoginCredentials credentials = new LoginCredentials();
                credentials.account = this.accountName;
                credentials.provider = "facebook";
                credentials.password = this.accessToken;
                
                // The id and token are kept in fields for bindIfPending and also sent as OAuth
                // credentials with provider facebook.
                GeneralEvents.getInstance().getDoOAuth().fire(credentials);
            }
        }
    }
    
    public static void login(Runnable success, Runnable failure)
    {
        // Checks the fetched user against the saved binding before running success; on a mismatch
        // or no record, failure runs.
        SessionManager.fetchMe(new FacebookBindTask(success, failure, true));
    }
    
    public static void login(Runnable success)
    {
        // Skips the binding check and passes no failure callback, which that path never posts.
        SessionManager.fetchMe(new FacebookBindTask(success, null, false));
    }
    
    public static boolean isFacebookInstalled()
    {
        boolean installed = false;
        
        PackageManager pm = AppInitializer.getApplication().getPackageManager();

        try 
        {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // leaves installed false.
            pm.getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } 
        catch (PackageManager.NameNotFoundException e) 
        {
        }

        return installed;
    }

    @Override
    public final void logout()
    {
        this.userId = null;
        this.accessToken = null;
        this.accountName = null;
        this.pendingBind = false;
        SessionManager.getInstance().disconnect();
    }
}
