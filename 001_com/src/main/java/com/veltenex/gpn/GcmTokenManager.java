/*
 * Obtains a GCM registration ID in the background, caches it in package-named preferences tagged
 * with the app version code, and submits it to the server at most once per twenty minutes.
 * requestToken posts a RegisterTask that registers, stores a changed ID and calls submitToken;
 * logout posts an UnregisterTask that clears the cached ID and also asks the server to remove it.
 * lastSubmitTime is shared with RegisterTask, which resets it to zero when the ID changes so the
 * next submit is not held back.
 */
package com.veltenex.gpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public final class GcmTokenManager implements LogoutListener {
    private static GcmTokenManager INSTANCE = new GcmTokenManager();
    /**
     * Throttle window of 20 minutes (1,200,000 ms) between successful submissions.
     */
    private static long SUBMIT_INTERVAL_MS = 20 * 60 * 1000;

    public static GcmTokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * Time of the last successful submit; zero stands for no submit yet.
     */
    long lastSubmitTime = 0;
    GoogleCloudMessaging gcm;

    private GcmTokenManager() {
        LogoutController.getInstance().addListener(this);
        gcm = GoogleCloudMessaging.getInstance(AppInitializer.getApplication().getApplicationContext());
    }

    public final void requestToken() {
        AppLog.debug("Request for GCM token.");
        Context context = AppInitializer.getApplication().getApplicationContext();
        try {
            if (isPlayServicesAvailable(context)) {
                BackgroundTasks.getInstance().post(new RegisterTask(this));
            }
        } catch (UnsupportedOperationException ex) {
            AppLog.error("device does not support GCM");
        }
    }

    private static boolean isPlayServicesAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }

    final String getRegistrationId(Context context) {

        final SharedPreferences prefs = getPrefs(context);
        String registrationId = prefs.getString("registration_id", "");
        // An empty string means no usable ID, both when none is stored and when it was stored
        // under another version code.
        if (registrationId.isEmpty()) {
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    static int getAppVersion(Context context) {
        // Returned only when the PackageManager lookup throws NullPointerException; a missing
        // package becomes a RuntimeException instead.
        int retval = 359;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            retval = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        } catch (NullPointerException e) {
            AppLog.logException(e);
        }
        return retval;
    }

    static SharedPreferences getPrefs(Context context) {
        // The registration ID is kept in preferences named after the package.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public final boolean submitToken(String token) {
        long time = TimeUtils.getCurrentMillis();
        // Example: after a success at T, a call at T+10 min returns true without sending and one
        // at T+21 min sends again; exactly 20 min still skips.
        if (time - lastSubmitTime <= SUBMIT_INTERVAL_MS) {
            AppLog.debug("no need submit token now");
            return true;
        }

        AppLog.debug("submit GCM Token:%s", token);
        RequestSender.getInstance();
        if (RequestSender.submitGoogleDeviceToken(token)) {
            lastSubmitTime = time;
            return true;
        } else {
            // lastSubmitTime is left unchanged on failure, so the next call tries again.
            return false;
        }
    }

    @Override
    public final void logout() {
        // Clears the throttle so the next submit is not held back by an earlier one.
        lastSubmitTime = 0;

        AppLog.debug("Attempt to clear the GCM Token.");
        Context context = AppInitializer.getApplication().getApplicationContext();
        try {
            if (isPlayServicesAvailable(context)) {

                // The ID is read into a local before the UnregisterTask is posted, so the server
                // removal below gets the cached value even if the task blanks it first.
                String registrationId = getRegistrationId(context);
                if (!registrationId.isEmpty()) {
                    BackgroundTasks.getInstance().post(new UnregisterTask(this));
                    AppLog.debug("unregister the  GPN Token from the server:%s", registrationId);
                    RequestSender.getInstance();
                    RequestSender.removeGoogleDeviceToken(registrationId);
                }
            }
        } catch (UnsupportedOperationException ex) {
            ex.printStackTrace();
            AppLog.error("device does not support GCM");
        }
    }

}
