package com.ixtefen.android.gpns.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtefen.android.gpns.prefs.ConnectionInfo;

/**
 * Clears what the push service keeps in its preferences, from any process of the program (on
 * logout).
 */
public final class GpnsUtils {
    private GpnsUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SERVICE_PREF", Context.MODE_PRIVATE);
    }

    /** Forgets the registration: the connection id the service answers with, and its server. */
    public static void clearRegistration(Context context) {
        prefs(context).edit().remove(ConnectionInfo.CONNECTION_ID).remove(ConnectionInfo.CONNECTION_ADDRESS).commit();
    }

    /** Forgets the user the registration was given for. */
    public static void clearToken(Context context) {
        prefs(context).edit().remove("ZALSABEX_ID").commit();
    }

    /** Forgets the pushed messages already acknowledged. */
    public static void clearSession(Context context) {
        prefs(context).edit().remove(ConnectionInfo.ACK_MSG_LIST).commit();
    }
}
