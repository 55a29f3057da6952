/*
 * Concrete push service that, on init, registers packet handlers, ensures a device id is stored,
 * and starts either the notification logic or the shared push logic. Bound clients exchange
 * messages through handleMessage. On destroy, shutdown stops the shared logic and cleanup clears
 * the running flag.
 */
package com.ixtefen.android.gpns;

import android.os.Bundle;
import android.os.Message;

import com.ixtefen.android.gpns.net.PacketRegistry;
import com.ixtefen.android.gpns.util.DeviceUtils;
import com.ixtefen.android.gpns.logic.NotificationLogic;
import com.ixtefen.android.gpns.prefs.ConnectionInfo;
import com.ixtefen.android.gpns.prefs.PrefStore;

public class GNotificationService extends BaseService
{
    public static boolean running = false;
    private NotificationLogic notificationLogic;

    /**
     * Runs from BaseService.onCreate, after context, settings and logic are assigned.
     */
    public final void init()
    {
        // Handlers must be registered before any connection starts, or incoming packets would find
        // no handler in PacketRegistry.
        PacketRegistry.registerAll();

        long deviceId = ConnectionInfo.getDeviceId();
        // A value of -1 means no id is stored yet; the absolute value of the device-derived id is
        // saved, so later starts reuse it.
        if (deviceId == -1L)
        {
            long abs = Math.abs(DeviceUtils.getDeviceId(context));
            PrefStore.getInstance().putLong("DEVICE_ID", abs);
            StringBuilder concat = new StringBuilder("DEVICE_ID : ").append(ConnectionInfo.getDeviceId());
        }
        notificationLogic = new NotificationLogic(context);
        // Only one of the two logics is started: notificationLogic when DeviceUtils allows it,
        // otherwise the shared PushLogic.
        if (DeviceUtils.shouldStartNotificationLogic(context))
        {
            notificationLogic.start();
        }
        else
        {
            logic.start();
        }
        running = true;
    }

    protected final void shutdown()
    {
        // Only the shared logic is stopped here, even when notificationLogic was the one started.
        logic.stop();
    }

    public final void cleanup()
    {
        notificationLogic = null;
        running = false;
    }

    /**
     * Message 0 may carry a Bundle whose int "ID" is stored as ZALSABEX_ID. It is always answered
     * with message 1, holding the connection id as a string. Other codes are ignored.
     */
    public final void handleMessage(Message msg)
    {
        Message objectToSend = null;
        // Codes 9991 and 9992 never arrive here, because ServiceHandler consumes them first.
        switch (msg.what)
        {
            default:
                return;
            case 0:
                if (msg.obj != null)
                {
                    Bundle bundle = (Bundle) msg.obj;
                    // Bundle.getInt returns 0 when "ID" is missing, so a bundle without it stores
                    // 0.
                    long anInt = bundle.getInt("ID");
                    PrefStore.getInstance().putLong("ZALSABEX_ID", anInt);
                }
                Bundle data = new Bundle();
                data.putString("REGISTRATION_ID", String.valueOf(ConnectionInfo.getConnectionId()));
                objectToSend = Message.obtain(null, 1, data);
                sendMessage(msg.replyTo, objectToSend);
        }
    }
}
