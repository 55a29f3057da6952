/*
 * Stand-in for the AppsFlyer install-attribution SDK (an analytics service that is not rebuilt).
 * Only the members the program calls: setAppsFlyerKey(devKey) sets the key, sendTracking(context)
 * reports an app start and sendTrackingWithEvent(context, event, value) an in-app event. Reports are
 * kept in this process and logged, never sent.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AppsFlyerLib
{
    private static final String TAG = "AppsFlyerLib";
    private static String devKey;
    private static final List<String> events = new ArrayList<String>();

    private AppsFlyerLib()
    {
    }

    /** Sets the developer key that later reports carry. */
    public static synchronized void setAppsFlyerKey(String key)
    {
        devKey = key;
    }

    /** Reports an app start. */
    public static void sendTracking(Context context)
    {
        sendTrackingWithEvent(context, "launch", "");
    }

    /** Reports an in-app event with its value. */
    public static synchronized void sendTrackingWithEvent(Context context, String eventName, String eventValue)
    {
        events.add(eventName + "=" + eventValue);
        Log.d(TAG, "event " + eventName + " (" + eventValue + ") key " + devKey);
    }
}
