/*
 * Stand-in for Google Play services GCM (com.google.android.gms.gcm), not served at a version that
 * fits. A push service is not rebuilt: registration answers as an unreachable service does.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service whose task runs once on a worker thread each time the service is started; the
 * started intent's "tag" extra names the task.
 */
public abstract class GcmTaskService extends Service
{
    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId)
    {
        final TaskParams params = new TaskParams(intent == null ? null : intent.getStringExtra("tag"));
        new Thread(new Runnable()
        {
            public void run()
            {
                onRunTask(params);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }
}
