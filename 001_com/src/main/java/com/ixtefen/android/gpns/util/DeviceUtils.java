package com.ixtefen.android.gpns.util;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import com.ixtefen.android.gpns.GNotificationService;

import java.util.List;
import java.util.UUID;

/**
 * What the push service reads of the device.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * The device's Android id (16 hex digits) as a number; a random one when it has none.
     */
    public static long getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null) {
            try {
                return Long.parseUnsignedLong(id, 16);
            } catch (NumberFormatException e) {
                // not hex: a random id below
            }
        }
        return UUID.randomUUID().getMostSignificantBits();
    }

    /**
     * True when the push service of another application already runs on the device: one connection
     * serves every application (PushMsgHandler hands each message to the application it is for),
     * so this service then holds none.
     */
    public static boolean shouldStartNotificationLogic(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (GNotificationService.class.getName().equals(info.service.getClassName())
                        && !context.getPackageName().equals(info.service.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
