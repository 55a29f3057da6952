/*
 * Runnable that finishes the given activity and then starts the app's launch activity in its
 * place.
 */
package com.veltenex.ui.base;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

final class SplashRedirectTask implements Runnable {

	final BBFragmentActivity activity;

	SplashRedirectTask(final BBFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		//finish this activity and restart from the launch activity
		activity.finish();
	       
	    // The start still runs after finish, because finish only schedules the end of the
	    // activity.
	    activity._startActivity(AppInitializer.getLaunchActivity());
	    AppLog.d("_isValidRequest switch BTSplashActivity");
	}
	
}
