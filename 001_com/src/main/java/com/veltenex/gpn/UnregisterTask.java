/*
 * Unregisters from GCM in the background and, on success, blanks the cached registration ID while
 * recording the current version code.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

import java.io.IOException;

final class UnregisterTask implements Runnable {
    final GcmTokenManager owner;

    UnregisterTask(GcmTokenManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.gcm.unregister();

            Context context = AppInitializer.getApplication().getApplicationContext();
            final SharedPreferences prefs = GcmTokenManager.getPrefs(context);
            int appVersion = GcmTokenManager.getAppVersion(context);
            SharedPreferences.Editor editor = prefs.edit();
            // An empty ID makes getRegistrationId return empty, so a later logout skips
            // unregistering; an IOException leaves the old ID in place.
            editor.putString("registration_id", "");
            editor.putInt("appVersion", appVersion);
            editor.commit();
        } catch (IOException e) {
            AppLog.logException(e);
        }
    }
}
