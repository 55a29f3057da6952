/*
 * Persists app-inactivity data as a JSON object in the FileCache text file "app_state_data", with
 * the fields inactive_start and last_inactive_duration. Each read parses the whole file and falls
 * back to a default when the text is empty or a field can't be read. Each save rewrites both
 * fields together.
 */
package com.veltenex.media;

import android.text.TextUtils;

import com.veltenex.download.FileCache;
import com.veltenex.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class InactivityStore {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile InactivityStore instance;

    static InactivityStore getInstance() {
        if (instance == null) {
            synchronized (InactivityStore.class) {
                if (instance == null) {
                    instance = new InactivityStore();
                }
            }
        }
        return instance;
    }

    private InactivityStore() {
        // Prevent instantiation from outside.
    }

    /**
     * Reads the stored start first because saveInactiveState replaces the whole file and would
     * otherwise lose inactive_start. Example: a stored start of 1000 and a new duration of 500 are
     * saved as {"inactive_start":1000,"last_inactive_duration":500}.
     */
    final void recordInactiveDuration(long inactiveDurationMs) {
        long startTime = InactivityStore.getInactiveStart(0L);
        InactivityStore.saveInactiveState(startTime, inactiveDurationMs);
    }

    // The argument is not used; a missing or unreadable value yields 0.
    static long getInactiveStart(long ignored) {
        long startTime = 0L;
        String json = FileCache.getInstance().readTextFile("app_state_data");
        if (!TextUtils.isEmpty(json)) {
            try {
                startTime = new JSONObject(json).getLong("inactive_start");
            } catch (JSONException e) {
                AppLog.logException(e);
            }
        }
        return startTime;
    }

    /**
     * Returns defaultValue when the file is empty or the field can't be read; a missing field is
     * logged as a JSONException.
     */
    static long getLastInactiveDuration(long defaultValue) {
        String json = FileCache.getInstance().readTextFile("app_state_data");
        if (!TextUtils.isEmpty(json)) {
            try {
                defaultValue = new JSONObject(json).getLong("last_inactive_duration");
            } catch (JSONException e) {
                AppLog.logException(e);
            }
        }
        return defaultValue;
    }

    static void saveInactiveState(long currentStartTime, long newDuration) {
        JSONObject object = new JSONObject();
        // If a put fails, the error is logged and the partly filled object is still written,
        // replacing the file.
        try {
            object.put("inactive_start", currentStartTime);
            object.put("last_inactive_duration", newDuration);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        FileCache.getInstance().writeTextFile("app_state_data", object.toString());
    }
}
