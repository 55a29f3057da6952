package com.veltenex.gpn;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the push notifications that the GPNS client broadcasts
 * (com.ixtefen.android.gpns.NOTIFICATION_RECEIVE, category com.zalsabex) and hands their data to
 * GPNIntentService under a wake lock, which that service releases.
 */
public class GPNBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setComponent(new ComponentName(context.getPackageName(), GPNIntentService.class.getName()));
        startWakefulService(context, service);
        setResultCode(android.app.Activity.RESULT_OK);
    }
}
