/*
 * Holds the current account name in a static field that AccountBindingListener reads and rewrites,
 * and offers several ways to start a login. Each login method builds a UserLoginInfo with provider
 * "mobile" and hands it to the callsignal LoginManager. Every one except loginWithServerInfo then
 * asks TcpManager to reconnect or log in. The methods differ only in the account source and in the
 * password, secret and verified flag they set. The singleton constructor resets the current
 * account to an empty string and registers the binding listener for auth errors, so that listener
 * reacts only after getInstance has run once.
 */
package com.zalsabex.account;

import Auth.S2C.LoginUserInfo;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.event.Listener;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.ProgressInfo;
import com.veltenex.model.UserLoginInfo;
import com.veltenex.platform.DeviceId;
import com.veltenex.util.AppLog;

public final class AccountLoginManager {
	private static AccountLoginManager instance;
	Listener listener;
	/**
	 * Shared with AccountBindingListener in this package, which replaces it when the bound account
	 * name changes.
	 */
	static String currentAccount;

	private static String accountType = "mobile";

	public static AccountLoginManager getInstance() {
		if (instance == null)
			instance = new AccountLoginManager();
		return instance;
	}

	/**
	 * Runs once, on the first getInstance call, so the auth-error listener is registered a single
	 * time.
	 */
	private AccountLoginManager() {
		listener = new AccountBindingListener(this);
		currentAccount = "";

		AuthEvents.getInstance().getAuthError().addListener(listener);
	}

	public static void loginWithMobile(String account) {

		UserLoginInfo userLoginInfo = new UserLoginInfo();
		userLoginInfo.setAccount(account);
		userLoginInfo.setProvider("mobile");
		userLoginInfo.setPassword(null);

		userLoginInfo.setSecret(null);
		userLoginInfo.setVerified(false);

		// Throws NullPointerException on a null account, before any login info is set or a
		// connection is attempted.
		currentAccount = account.substring(0);

		LoginManager.getInstance().setLoginInfo(userLoginInfo);
		TcpManager.getInstance().reconnectOrLogin();
	}

	public static void registerWithMobile(String account) {

		UserLoginInfo userLoginInfo = new UserLoginInfo();
		userLoginInfo.setAccount(account);
		userLoginInfo.setProvider("mobile");
		userLoginInfo.setPassword(null);

		userLoginInfo.setSecret(null);
		// The only difference from loginWithMobile is that verified is true.
		userLoginInfo.setVerified(true);

		currentAccount = account.substring(0);

		LoginManager.getInstance().setLoginInfo(userLoginInfo);
		TcpManager.getInstance().reconnectOrLogin();
	}

	public static String getCurrentAccount() {
		return currentAccount;
	}

	public static void setCurrentAccount(String account) {
		currentAccount = account;
	}

	public static void loginWithAccountInfo(BBMyInfo myInfo) {
		AppLog.debug("perform login %s device id %s", myInfo.getAccount(), DeviceId.getDeviceId());
		UserLoginInfo userLoginInfo = new UserLoginInfo();
		userLoginInfo.setAccount(myInfo.getAccount());
		userLoginInfo.setProvider("mobile");
		// Uses a fixed password string and no secret, unlike loginWithMobilePassword, which sends
		// the user's password as the secret.
		userLoginInfo.setPassword("000000");
		userLoginInfo.setSecret(null);
		userLoginInfo.setVerified(false);

		currentAccount = myInfo.getAccount().substring(0);

		LoginManager.getInstance().setLoginInfo(userLoginInfo);
		TcpManager.getInstance().reconnectOrLogin();
	}

	public static void loginWithMobilePassword(String account, String password) {
		UserLoginInfo userLoginInfo = new UserLoginInfo();
		userLoginInfo.setAccount(account);
		// Stored as passed, so a null account becomes the current account here without failing.
		currentAccount = account;
		userLoginInfo.setProvider("mobile");
		userLoginInfo.setPassword(null);
		userLoginInfo.setSecret(password);
		userLoginInfo.setVerified(false);

		LoginManager.getInstance().setLoginInfo(userLoginInfo);
		TcpManager.getInstance().reconnectOrLogin();
	}

	/**
	 * Only records login info taken from the server's user name. It neither changes currentAccount
	 * nor triggers a reconnect.
	 */
	public static void loginWithServerInfo(LoginUserInfo serverLoginInfo) {
		UserLoginInfo userLoginInfo = new UserLoginInfo();
		userLoginInfo.setAccount((serverLoginInfo.MyInfo.Name));
		userLoginInfo.setPassword("000000");
		userLoginInfo.setProvider("mobile");

		LoginManager.getInstance().setLoginInfo(userLoginInfo);
	}

	public final void reloginCurrent() {
		// Before any login the account is the empty string set by the constructor.
		loginWithMobile(currentAccount);
	}

	/**
	 * Reuses the current account. The argument is stored as the password, while the provider stays
	 * "mobile".
	 */
	public static void loginWithProvider(String provider) {
		UserLoginInfo userLoginInfo = new UserLoginInfo();
		userLoginInfo.setAccount(currentAccount);
		userLoginInfo.setProvider("mobile");
		userLoginInfo.setPassword(provider);
		userLoginInfo.setSecret(null);
		userLoginInfo.setVerified(false);
		LoginManager.getInstance().setLoginInfo(userLoginInfo);
		TcpManager.getInstance().reconnectOrLogin();
	}

	public static void submitLogin(ProgressInfo progressInfo) {
		RequestSender.getInstance();
		RequestSender.fillFinishRegistration(progressInfo);
	}

	public static String getAccountName() {
		return currentAccount;
	}
}
