/*
 * Runs account verification for a linked account. It is started for a result with request code
 * 1075 and gets the account name and type as extras; _onUIBuild picks the view from the type.
 * While resumed it listens for auth success and failure events. startVerification logs in through
 * SessionManager with LoginTask, and the listeners then update or close the screen. Back press
 * finishes with RESULT_CANCELED and a home_cancel flag.
 */
package com.zalsabex.ui.view.boarding.verification;

import Auth.C2S.OAuthRawInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.CancelableRunnable;

public class BTAccountVerificationActivity extends BBBaseActionActivity
{
	/**
	 * Both listeners are kept as fields so onPause can remove the same instances that onResume
	 * added.
	 */
	private Listener authFailedListener = new AuthFailedListener(this);
	private Listener verifySuccessListener = new VerifySuccessListener(this);

	/**
	 * Package-visible so the listeners and tasks here can drive it; it stays null unless the
	 * account type is facebook, and each of its users in this package checks for null.
	 */
	BTRegistrationVerifyBaseView verifyView; 
	
	/**
	 * The CancelableRunnable handed to SessionManager.login; its start method compares the session
	 * user with the accountName extra.
	 */
	private CancelableRunnable verifyTask = new LoginTask(this);

	//lauch with OAuthRawInfo
	public static void launch(Activity activity, OAuthRawInfo info, boolean verifyOnly)
	{
		// Both launchers put the same three extras and use request code 1075, which
		// BTAccountVerificationOptionActivity checks for in its result handling.
		Intent intent = new Intent();
		intent.setClass(activity, BTAccountVerificationActivity.class);
		intent.putExtra("verifyOnly", true);
		intent.putExtra("accountName", info.Account);
		intent.putExtra("accountType", info.Provider);
		activity.startActivityForResult(intent, 1075);
	}

	//launch with account name and account type
	public static void launchWithAccount(Activity activity, String accountName, String accountType, boolean verifyOnly)
	{
		Intent intent = new Intent();
		intent.setClass(activity, BTAccountVerificationActivity.class);
		intent.putExtra("verifyOnly", true);
		intent.putExtra("accountName", accountName);
		intent.putExtra("accountType", accountType);
		activity.startActivityForResult(intent, 1075);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState)
	{
		super._onUIBuild(savedInstanceState);

		boolean verifyOnly = getIntent().getBooleanExtra("verifyOnly", true);
		String accountType = getIntent().getStringExtra("accountType");
		String accountName = getIntent().getStringExtra("accountName");

		// getStringExtra returns null when the extra is absent, so accountType must be set or this
		// equals call throws; any type other than facebook leaves no content view.
		if (accountType.equals("facebook")) {
			verifyView = new BTRegistrationVerifyFacebookView(this, verifyOnly, accountName);
			this.setContentView(verifyView);
		}
	}

	@Override
	protected boolean _isValidRequest()
	{
		return true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Registering in onResume and removing in onPause means auth events that arrive while
		// paused are not handled.
		AuthEvents.getInstance().getAuthError().addListener(authFailedListener);
		AuthEvents.getInstance().getAuth().addListener(verifySuccessListener);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		AuthEvents.getInstance().getAuthError().removeListener(authFailedListener);
		AuthEvents.getInstance().getAuth().removeListener(verifySuccessListener);
	}

	public final void startVerification() {
		SessionManager.getInstance().login(this, true, verifyTask);
	}

	@Override
	protected void onActivityResult(int v, int resultCode, Intent data)
	{
		super.onActivityResult(v, resultCode, data);
		// Every activity result also goes to SessionManager.onActivityResult2, after the base
		// handling.
		SessionManager.onActivityResult2(this, v, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		
		// home_cancel tells BTAccountVerificationOptionActivity not to finish itself when it
		// receives this result.
		Intent i = new Intent();
		i.putExtra("home_cancel", true);
		setResult(RESULT_CANCELED, i);
		finish();
	}

}
