/*
 * Sends periodic keep-alive messages to the Lobby and to the joined channel server. schedule and
 * cancel both build the same PendingIntent for the keep-alive action, so they refer to one alarm.
 * When that alarm's broadcast arrives, onReceive queues a KeepAliveTask if the Lobby is connected.
 * Separately, it sends a KeepAlive packet carrying the user id if a channel is connected. Other
 * receivers cancel this alarm before they log out or log in again.
 */
package com.zalsabex.liveshow.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalsabex.liveshow.lobby.KeepAliveTask;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.network.packet.outgoing.KeepAliveRequest;
import com.ixtefen.android.talktalk.protocol.KeepAlive;

public class LobbyKeepAliveBroadcastReceiver extends BroadcastReceiver {

    /**
     *  We schedule an alarm to fire in 10 seconds, after which we will send our heart beat to both Lobby and its currently joined channel server.
     *  The alarm is not re-scheduled after it fires.
     */
    public static void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC uses wall-clock time and does not wake the device; calling schedule again replaces
        // the pending alarm because the PendingIntent matches.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 10000L, keepAliveIntent(context));
    }

    public static void cancel(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(keepAliveIntent(context));
    }

    /**
     * The action and request code 0 are fixed, so schedule and cancel always resolve to the same
     * PendingIntent.
     */
    private static PendingIntent keepAliveIntent(Context context) {
        return PendingIntent.getBroadcast(
                context, 0, new Intent("com.ixtefen.android.talktalk.intent.lobby.keepalive"),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The two checks are independent: either, both or neither heartbeat may be sent on a
        // single delivery.
        if (AppComponents.getInstance().getLobbyConnection().isLobbyConnected()) {
            Logger.d("[lobby] keep alive scheduled");
            KeepAliveTask task = new KeepAliveTask();
            AppComponents.getInstance().getTaskQueue().enqueue(task);
        }
        // keep channel connection alive
        if (AppComponents.getInstance().getLobbyConnection().isChannelConnected()) {
            // The channel heartbeat carries only the current user id.
            KeepAlive keepAlive = new KeepAlive.Builder()
                    .UserId(AppComponents.getInstance().getUserInfo().getUserId())
                    .build();
            (new KeepAliveRequest(keepAlive)).send();
            Logger.d("[channel] keep alive scheduled");
        }
    }
}
