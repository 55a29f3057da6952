/*
 * Performs a local login from the stored profile without contacting a server. performLogin locks
 * the app state, copies the profile's password and provider into MyUserInfoManager, builds a
 * LoginUserInfo from the profile and reports it to LoginHandler as a success. scheduleFakeLogin
 * runs performLogin after 5 seconds through DelayedLoginTask, but only while fake login is
 * enabled. At most one delayed task is pending at a time.
 */
package com.zalsabex.login;

import Auth.S2C.LoginUserInfo;

import TOKEN.S.UserInfo;

import com.zalsabex.session.LoginHandler;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

public final class LoginManager
{
    private static LoginManager instance;
    /**
     * Starts false; only setFakeLoginEnabled changes it.
     */
    private boolean fakeLoginEnabled;
    private DelayedLoginTask delayedLoginTask;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginManager()
    {
        fakeLoginEnabled = false;
    }

    public final void cancelScheduledLogin() {
        if (delayedLoginTask != null) {
            MainThread.getInstance().cancel(delayedLoginTask);
            delayedLoginTask = null;
        }
    }

    public final void performLogin()
    {
        // If the app state is already locked, nothing happens, so repeated calls log in only once.
        if (!AppStateManager.getInstance().isLocked()) {
            AppStateManager.getInstance().lock();
            // With no stored profile the lock stays held and no login is reported.
            BBMyInfo myInfo = AccountPrefs.loadMyInfo();
            if (myInfo != null) {
                MyUserInfoManager.getInstance().setPassword2(myInfo.getPassword());
                MyUserInfoManager.getInstance().setProvider2(myInfo.getProvider());
                LoginUserInfo.Builder loginUserInfoBuilder = new LoginUserInfo.Builder();
                // Server time is set to the device's current time in seconds.
                loginUserInfoBuilder.ServerTime(TimeUtils.getCurrentSeconds());
                UserInfo.Builder userInfoBuilder = new UserInfo.Builder();
                // Fields the profile does not provide are filled with 0.
                userInfoBuilder.Birthday(0);
                userInfoBuilder.ClientType(0);
                userInfoBuilder.Gender(myInfo.getGender());
                userInfoBuilder.Icon(myInfo.getAvatar());
                userInfoBuilder.Exp(0);
                userInfoBuilder.Name(myInfo.getAccount());
                userInfoBuilder.NickName(myInfo.getNickname());
                userInfoBuilder.Status(0);
                userInfoBuilder.UserId(myInfo.getUserId());
                userInfoBuilder.UserType(0);
                loginUserInfoBuilder.MyInfo(userInfoBuilder.build());
                // Reports the built info to LoginHandler as a successful login.
                LoginHandler.onLoginSuccess(loginUserInfoBuilder.build(), true);
            }
        }
    }
    
    public final void scheduleFakeLogin()
    {
        if (fakeLoginEnabled) {
            // Cancels any earlier pending task, so repeated calls restart the 5-second wait.
            if (delayedLoginTask != null) {
                MainThread.getInstance().cancel(delayedLoginTask);
                delayedLoginTask = null;
            }
            delayedLoginTask = new DelayedLoginTask(this);
            MainThread.getInstance().postDelayed(delayedLoginTask, 5000);
            return;
        }
        // When fake login is disabled, nothing is scheduled and an already pending task is left as
        // it is.
        AppLog.debug( "cancel fake login since it is disabled");
    }

    public final void setFakeLoginEnabled(boolean fakeLoginEnabled)
    {
        this.fakeLoginEnabled = fakeLoginEnabled;
    }

}
