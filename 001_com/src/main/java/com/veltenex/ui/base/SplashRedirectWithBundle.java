/*
 * Runnable that hands the current request to the launch activity. It adds the bundle, if given, to
 * the activity's intent, nests that whole intent as an extra of a new launch intent, starts it,
 * and then finishes.
 */
package com.veltenex.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

final class SplashRedirectWithBundle implements Runnable {
    final BBBaseActivity activity;
    final Bundle bundle;

    SplashRedirectWithBundle(final BBBaseActivity activity, final Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        Intent i = activity.getIntent();
        if (bundle != null) {
            // This changes the activity's own intent, so later getIntent calls on it also see the
            // bundle.
            i.putExtra(BBBaseActivity.SYSTEM_DEFAULT_INTENT_BUNDLE, bundle);
        }

        //pass the current intent on to the splash activity
        Intent splashIntent = new Intent(activity, AppInitializer.getLaunchActivity());
        splashIntent.putExtra(BBBaseActivity.SYSTEM_DEFAULT_INTENT_INSTANCE, i);
        
        activity.startActivity(splashIntent);
        activity.finish();
        AppLog.d("passcode: _isValidRequest switch BTSplashActivity via onStart");
    }
}
