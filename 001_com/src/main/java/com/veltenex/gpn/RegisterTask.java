/*
 * Runs as a background task to register with GCM, store the ID with the current version code when
 * it differs from the cached one, then hand it to submitToken.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

import java.io.IOException;

final class RegisterTask implements Runnable {
    final GcmTokenManager owner;

    RegisterTask(GcmTokenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Blocks until GCM answers; an IOException skips both storing and submitting.
            String regid = owner.gcm.register("YOUR_GCM_SENDER_ID");
            String lastToken = owner.getRegistrationId(
                    AppInitializer.getApplication().getApplicationContext());
            if (regid != null && !regid.equals(lastToken)) {

                // A new ID resets the throttle so submitToken sends it at once instead of waiting
                // out the 20 minutes.
                owner.lastSubmitTime = 0;
                Context context = AppInitializer.getApplication().getApplicationContext();
                final SharedPreferences prefs = GcmTokenManager.getPrefs(context);
                int appVersion = GcmTokenManager.getAppVersion(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("registration_id", regid);
                editor.putInt("appVersion", appVersion);
                editor.commit();

                AppLog.debug("new GCM token %s", regid);
            }
            // An unchanged ID is also submitted, subject to the throttle.
            owner.submitToken(regid);
        } catch (IOException e) {
            AppLog.logException(e);
        }
    }
}
