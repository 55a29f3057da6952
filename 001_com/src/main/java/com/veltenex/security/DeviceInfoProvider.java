package com.veltenex.security;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes this device for crash reports: maker, model, Android release and API level, and
 * whether a superuser app is installed.
 */
public final class DeviceInfoProvider {
    private static final DeviceInfoProvider instance = new DeviceInfoProvider();

    private DeviceInfoProvider() {
    }

    public static DeviceInfoProvider getInstance() {
        return instance;
    }

    public JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("release", Build.VERSION.RELEASE);
            info.put("sdk", Build.VERSION.SDK_INT);
            info.put("rooted", SuperuserApkCheck.hasSuperuserApk());
        } catch (JSONException e) {
            // put fails only on a non-finite number; none is given here
        }
        return info;
    }
}
