package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.ReportScheduler;

/**
 * Sign-up entry point. The report is tagged RE_LOGIN if any user logged in before, otherwise
 * NEW_LOGIN.
 */
final class SignUpClickListener implements android.view.View.OnClickListener {
    final BTBoardingActivity activity;

    SignUpClickListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startRegistration(false);
        ReportScheduler.sendReport(AppInitializer.getApplication(), activity.anyUserLoggedInBefore ? "RE_LOGIN" : "NEW_LOGIN", "flow_sign_up");
        // When auth goes through a proxy the boarding activity stays open.
        if(!activity.proxyAuth)
            activity.finish();
    }
}
