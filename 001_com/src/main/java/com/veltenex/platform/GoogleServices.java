/*
 * Static checks on the device: whether the Maps app is installed and enabled, whether Play
 * services are usable or only need an update, whether a Google account exists, whether a debug
 * build names a non-Play channel, and whether the API level reaches given versions.
 */
package com.veltenex.platform;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public final class GoogleServices {

    public static boolean isMapsInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when Maps is absent, which becomes
            // false; an installed app still returns false if disabled.
            AppInitializer.getApplication().getPackageManager()
                    .getPackageInfo("com.google.android.apps.maps", 0);
            ApplicationInfo ai = AppInitializer.getApplication().getPackageManager()
                    .getApplicationInfo("com.google.android.apps.maps", 0);
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGooglePlayServicesAvailable() {

        int errorStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(
                AppInitializer.getApplication());
        // SERVICE_VERSION_UPDATE_REQUIRED counts as available; any other status besides SUCCESS,
        // such as missing or disabled, gives false.
        if (errorStatus != ConnectionResult.SUCCESS
                && errorStatus != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            return false;
        }
        return true;
    }

    public static boolean hasGoogleAccount() {
        int errorStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(
                AppInitializer.getApplication());

        // Accounts are looked up only when the same Play services test passes; a null manager or
        // an empty account list gives false.
        if (errorStatus == ConnectionResult.SUCCESS
                || ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == errorStatus) {
            // check for google account
            Account[] accounts;
            AccountManager accountManager = (AccountManager)
                    AppInitializer.getApplication().getSystemService(Context.ACCOUNT_SERVICE);
            if (null != accountManager) {
                accounts = accountManager.getAccountsByType("com.google");
                if (null != accounts && accounts.length > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isNonGooglePlayChannel() {
        // Outside debug mode this always returns false; in debug mode it reads the channel from
        // application meta-data.
        if (AppConfig.debugMode) {
            try {
                Context context = AppInitializer.getApplication();
                PackageManager manager = context.getPackageManager();
                ApplicationInfo info = manager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                String channel = info.metaData.getString("com.renvemex.ganalytics.channel");
                // A missing channel key gives false; any value other than google_play gives true.
                return (channel != null && !channel.equals("google_play"));
            } catch (PackageManager.NameNotFoundException e) {
                AppLog.logException(e);
            }
        }
        return false;
    }

    /**
     * Each of these compares SDK_INT with a fixed version code: 11, 12, 16, 19 and 21 in turn.
     */
    public static boolean isApi11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isApi12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean isApi16OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isApi19OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isApi21OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
