/*
 * Stand-in for Google Play services GCM (com.google.android.gms.gcm), not served at a version that
 * fits. A push service is not rebuilt: registration answers as an unreachable service does.
 */
package com.google.android.gms.gcm;

public class GcmNetworkManager
{
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;
}
