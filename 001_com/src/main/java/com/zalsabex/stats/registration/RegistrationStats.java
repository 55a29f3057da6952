package com.zalsabex.stats.registration;

import com.appsflyer.AppsFlyerLib;
import com.veltenex.app.AppInitializer;

/**
 * Reports the steps of registration to the install-attribution analytics.
 */
public final class RegistrationStats {
    private RegistrationStats() {
    }

    public static void onRegistrationFinished() {
        AppsFlyerLib.sendTrackingWithEvent(AppInitializer.getApplication().getApplicationContext(), "FinishRegistration", "");
    }
}
