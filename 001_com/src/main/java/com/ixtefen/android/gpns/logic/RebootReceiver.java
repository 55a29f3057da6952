package com.ixtefen.android.gpns.logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtefen.android.gpns.GNotificationService;

/**
 * Starts the push service again when told to (after the device restarts), if the subclass agrees.
 */
public abstract class RebootReceiver extends BroadcastReceiver {
    protected abstract boolean shouldReboot();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (shouldReboot()) {
            context.startService(new Intent(context, GNotificationService.class));
        }
    }
}
