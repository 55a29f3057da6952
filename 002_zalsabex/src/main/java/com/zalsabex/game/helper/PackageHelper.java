/*
 * Wraps PackageManager and intents to check whether a package is installed, to start it or its
 * store page, and to pull a package name out of a store URL. Launch failures are logged and
 * reported as false instead of being thrown.
 */
package com.zalsabex.game.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.veltenex.util.Logger;

public class PackageHelper {

    public final static String COM_GARENA_MSDK_GAME_LAUNCH_BUNDLE = "com.ixtefen.msdk.game_launch_bundle";

    private PackageHelper() {}

    public static boolean isAppInstalled(String packageName) {
        boolean installed = false;
        // A null or empty name counts as not installed, without querying PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return installed;
        }
        PackageManager pm = ApiManager.getInstance().getApplicationAPI().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    public static boolean launch(Context context, String packageName) {
        return launch(context, packageName, null);
    }

    public static boolean launch(Context context, String packageName, Bundle extra) {
        PackageManager pm = ApiManager.getInstance().getApplicationAPI().getPackageManager();

        try {
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                // A package with no launch intent is sent into the same catch as a missing
                // package, so both cases log and return false.
                throw new PackageManager.NameNotFoundException();
            }
            if (extra != null) {
                // The optional bundle travels as a single extra under the launch-bundle key.
                intent.putExtra(COM_GARENA_MSDK_GAME_LAUNCH_BUNDLE, extra);
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
            return false;
        }
        return true;
    }

    /**
     * Opens the store page of the package from the application context; false when no app takes
     * the link.
     */
    public static boolean launchPlayStore(String packageName) {
        Context context = ApiManager.getInstance().getApplicationAPI().getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Starting an activity from the application context rather than from an activity requires
        // the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(e);
            return false;
        }
        return true;
    }

    public static String getPackageFromUrl(String url) {
        // The URL is split on "id=", and only exactly two parts give a result:
        // "details?id=com.example.game" gives "com.example.game". A URL with no "id=", or with
        // more than one, gives null.
        String[] urlParts = url.split("id=");
        String packageName = null;
        if (urlParts.length == 2) {
            packageName = urlParts[1].trim();
        }
        return packageName;
    }
}
