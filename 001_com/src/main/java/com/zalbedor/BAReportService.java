package com.zalbedor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Posts the stored analytics events when started with command 3 (the alarm that ReportScheduler
 * sets), then stops.
 */
public class BAReportService extends Service {
    static final int COMMAND_REPORT = 3;

    final ReportHandler handler = new ReportHandler(this, (byte) 0);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("command", 0) == COMMAND_REPORT) {
            EventStore.init(this);
            EventUploader.postPending();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
