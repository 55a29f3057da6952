/*
 * Answers connectivity questions from the active network that ConnectivityManager reports: whether
 * any network is connected, whether it is connected Wi-Fi, and whether its type counts as fast.
 * Each public method queries afresh through one private helper, so its answer reflects the moment
 * of the call. A null active network yields false from every method.
 */
package com.veltenex.callsignal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.veltenex.app.AppInitializer;

public final class NetworkUtils {
    
    /**
     * May return null when no network is active, and each caller checks for that before reading
     * the info.
     */
    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        return ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();    
    }
    
    public static boolean isConnected() {
    	// Takes its context from AppInitializer.getApplication() instead of from a caller.
    	NetworkInfo info = getActiveNetworkInfo2(AppInitializer.getApplication());
        return info != null && info.isConnected();
    }
    
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
    
    /**
     * Judges by network type and subtype alone, without checking that the network is connected.
     */
    public static boolean isFastConnection(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        // Starts false, so a null info falls through to a slow answer.
        boolean isFast = false;
        if (info != null) {
            int type = info.getType();
            int subType = info.getSubtype();
            
            switch (type) {
                case ConnectivityManager.TYPE_MOBILE:
                    // Mobile subtypes split into slow ones (1xRTT, CDMA, EDGE, GPRS, iDEN) and
                    // fast ones (EV-DO 0/A/B, HSDPA, HSPA, HSPAP, HSUPA, UMTS, eHRPD, LTE). Any
                    // subtype not listed, such as NR, falls to the default and counts as slow. For
                    // example, subtype HSDPA returns true, while EDGE returns false.
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            isFast = true;
                            break;
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            isFast = false;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            isFast = true;
                            break;
                        default:
                            isFast = false;
                    }
                    break;
                // Wi-Fi always counts as fast; every other non-mobile type counts as slow.
                case ConnectivityManager.TYPE_WIFI:
                	isFast = true;
                	break;
                default:
                    isFast = false;
                    break;
            }
        }
        return isFast;
    }
}
