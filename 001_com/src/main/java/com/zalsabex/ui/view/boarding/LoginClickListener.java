/*
 * Login button handler on the boarding screen. It starts registration with true and reports
 * flow_login as RE_LOGIN or NEW_LOGIN, depending on anyUserLoggedInBefore. It then finishes the
 * activity unless proxyAuth is set.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.ReportScheduler;

final class LoginClickListener implements android.view.View.OnClickListener {

    final BTBoardingActivity activity;

    LoginClickListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startRegistration(true);
        ReportScheduler.sendReport(AppInitializer.getApplication(), activity.anyUserLoggedInBefore ? "RE_LOGIN" : "NEW_LOGIN", "flow_login");
        if(!activity.proxyAuth)
            activity.finish();
    }
}
