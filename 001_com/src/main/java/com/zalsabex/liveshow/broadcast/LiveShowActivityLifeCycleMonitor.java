/*
 * Tracks whether a live show screen is in the foreground and drops the Lobby connection after a
 * minute in the background. Screens call updateForegroundStatus from their resume and pause. Going
 * to the background arms a wakeup alarm for the inactive action. Coming back cancels that alarm
 * and broadcasts the Lobby connect intent. onReceive reads the shared static flag when the alarm
 * is delivered, so a return to the foreground in time prevents the logout.
 */
package com.zalsabex.liveshow.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.MainThread;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.network.LobbyConnection;

/**
 * Receives the inactivity alarm and logs out of the Lobby when no live show Activity is in the foreground.
 *
 * When is_foreground=true, it means the current Activity is active and will keep LOBBY connection.
 */
public class LiveShowActivityLifeCycleMonitor extends BroadcastReceiver {

    /**
     * Static and shared by all screens; the last reported value wins, so a pause followed by
     * another screen's resume leaves it true.
     */
    private static boolean isForeground = false;


    @MainThread
    public static void updateForegroundStatus(boolean foreground) {
        Logger.d("[lobby] updateForegroundStatus %b", foreground);
        isForeground = foreground;

        Context context = AppComponents.getInstance().getContext();
        // The action and request code 0 are the same on every call, so this PendingIntent matches
        // earlier ones: cancel removes the pending alarm and set replaces it instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, new Intent("com.ixtefen.android.zalsabex.LIVE_SHOW_INACTIVE"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (foreground) {
            alarmManager.cancel(pendingIntent);
            context.sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.lobby.connect"));
        } else {
            // Elapsed-realtime wakeup fires 60000 ms (one minute) after the pause, even if the
            // device is asleep.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 60000L,
                    pendingIntent);
        }
    }

    public LiveShowActivityLifeCycleMonitor() {

    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Logger.d("[lobby] inactive check");
        // Checked again on delivery because a screen may have resumed after the alarm was armed.
        if (!isForeground) {
            Logger.d("[lobby] not foreground active, kill the connection");

            // The keep-alive alarm is stopped first so no heartbeat is scheduled for the
            // connection being closed.
            LobbyKeepAliveBroadcastReceiver.cancel(context);

            final LobbyConnection connection = AppComponents.getInstance().getLobbyConnection();
            if (connection.isLobbyConnected()) {
                Logger.d("[lobby] logout");
                connection.logout();
            }
        }
    }
}
