/*
 * Stand-in for Google Play services GCM (com.google.android.gms.gcm), not served at a version that
 * fits. A push service is not rebuilt: registration answers as an unreachable service does.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public class GoogleCloudMessaging
{
    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** No push service can be reached from here, so no registration id is given. */
    public String register(String... senderIds) throws IOException
    {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public void unregister() throws IOException
    {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
