/*
 * Gives a per-install ID generated once and kept in the myinfo preferences, plus the system
 * ANDROID_ID.
 */
package com.veltenex.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.veltenex.app.AppInitializer;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

import java.nio.ByteBuffer;

public final class DeviceId {

    public static String getDeviceId() {

        SharedPreferences prefs = AppInitializer.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceid", null);
        // First call: the RequestId value's 8 bytes, big-endian, are Base64-encoded with flags 0
        // (DEFAULT), giving 12 characters plus a trailing newline.
        if (deviceId == null) {
            RequestId reqId = new RequestId();
            ByteBuffer data = ByteBuffer.allocate(8);
            data.putLong(0, reqId.getValue());
            deviceId = Base64.encodeToString(data.array(), 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("deviceid", deviceId);
            editor.commit();
            AppLog.debug("device id new - %s", deviceId);
        }
        // trim drops that newline, so the returned ID is 12 characters while the stored one keeps
        // it.
        return deviceId.trim();
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(AppInitializer.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
