/*
 * Stand-in for Google Play services GCM (com.google.android.gms.gcm), not served at a version that
 * fits. A push service is not rebuilt: registration answers as an unreachable service does.
 */
package com.google.android.gms.gcm;

public class TaskParams
{
    private final String tag;

    public TaskParams(String tag)
    {
        this.tag = tag;
    }

    public String getTag()
    {
        return tag;
    }
}
