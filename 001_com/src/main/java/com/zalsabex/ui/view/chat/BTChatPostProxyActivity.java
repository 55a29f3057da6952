/*
 * Stands between a caller and login. It shows a splash layout, reads the AutoAuth flag from the
 * launching intent (true when absent) and hands loginListener to AccountPrefs. Auth and auth-error
 * listeners are registered only while resumed and removed in onPause, which also swaps in a
 * transparent layout. Every exit shown here goes through finishWithResult, which returns RESULT_OK
 * and carries the real outcome in the "Result" and "Error" extras.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AppStateManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.BBBaseActivity;

public class BTChatPostProxyActivity extends BBBaseActivity {

	boolean autoAuth = true;

	/**
	 * The result argument is ignored; the caller always gets Result 0 with the given reason.
	 */
	static void finishCancelled(BTChatPostProxyActivity activity, int result, int reason) {
		activity.finishWithResult(0, reason);
	}

	static void onMyInfoLoaded(BTChatPostProxyActivity activity, BBMyInfo info) {
		if (!activity.isFinishing()) {
			// && binds tighter than ||, so with autoAuth set the user info is saved even when info
			// is null or invalid. Without autoAuth, an invalid or null info ends with Error 1.
			if (info != null && info.isValid() || activity.autoAuth) {
				BackgroundTasks.getInstance().post(new SaveUserInfoRunnable(activity, info));
			}
			else {
				activity.finishWithResult(0, 1);
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
	   super.onCreate(bundle);
	   setContentView(R.layout.bt_splash_view);
	   Intent intent = getIntent();
	   autoAuth = intent.getBooleanExtra("com.ixtefen.msdk.share.AutoAuth", true);
	   AccountPrefs.setLoginListener(this.loginListener);

	}
	
	@Override
	protected boolean _isValidRequest() {
		// Accepts every launch intent.
		return true;
	}

	final void finishWithResult(int result, int reason) {
		Intent intent = new Intent();
		
		intent.putExtra("Result", result);
		intent.putExtra("Error", reason);
		setResult(Activity.RESULT_OK, intent);
	    finish();
	}
	final private ChatInfoLoadTask loginListener = new ChatInfoLoadTask(this, (byte) 0);
	
	private Listener statusListener = new ShareSelectionCallback(this);
	private Listener infoListener = new ShareFallbackCallback(this);

	@Override
    protected void _onInstallBBNotification() {
    	super._onInstallBBNotification();
    	AuthEvents.getInstance().getAuthError().addListener(infoListener);
    	AuthEvents.getInstance().getAuth().addListener(statusListener);
    }	
   
    @Override
    protected void _onFreeBBNotification() {
    	super._onFreeBBNotification();
    	AuthEvents.getInstance().getAuthError().removeListener(infoListener);
    	AuthEvents.getInstance().getAuth().removeListener(statusListener);
    }	

    /**
	 * user Back Action
	 */
	@Override
	public void onBackPressed() {
	    // Back reports Result 0 and Error 0.
	    finishWithResult(0,0);
	}
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
	  // Only a result for request code 256 that carries data is forwarded unchanged. Anything
	  // else, including a child that returns no data, ends with Result 0 and Error 3.
	  if (returnIntent != null && requestCode == 256) {
		  finishWithResult(returnIntent.getIntExtra("Result", 0), returnIntent.getIntExtra("Error", 0));
	  }
	  else {
		  finishWithResult(0,3);
	  }
  }
  @Override
  protected void onPause() {
	  super.onPause();
	  setContentView(R.layout.bt_transparent_layout);
	  _onFreeBBNotification();
  }
  @Override
  protected void onResume() {
	  super.onResume();

	  _onInstallBBNotification();
	  AppStateManager.getInstance().setReady(false);
  }
}
