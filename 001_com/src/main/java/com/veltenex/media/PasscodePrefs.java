/*
 * Stores PasscodeManager's keyed settings in a BaseCacheManager store under the "passcode_"
 * profile name. The app-locked flag is kept apart from it, as a JSON object in the "passcode_data"
 * file, and clearing the store also writes that flag as false.
 */
package com.veltenex.media;

import android.text.TextUtils;

import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.download.FileCache;
import com.veltenex.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

final class PasscodePrefs extends BaseCacheManager {
    final PasscodeManager manager;
    
    @Override 
    protected final String _getUserProfileName() {
        return "passcode_";
    }

    PasscodePrefs(final PasscodeManager manager) {
        this.manager = manager;
        check();
    }

    /**
     * Overwrites the whole file with a one-field JSON object.
     */
    static void setAppLocked(boolean isLocked) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("is_app_locked", isLocked);
        } catch (JSONException e) {
            AppLog.logException(e);
        }
        
        FileCache.getInstance().writeTextFile("passcode_data", obj.toString());
    }

    static boolean isAppLocked() {
        String raw = FileCache.getInstance().readTextFile("passcode_data");
        // A missing or empty file, unparseable JSON or a missing key all read as unlocked.
        if (!TextUtils.isEmpty(raw)) {
            try {
                JSONObject obj = new JSONObject(raw);
                return obj.getBoolean("is_app_locked");
            } catch (JSONException e) {
                AppLog.logException(e);
            }
        }
        return false;
    }
    
    @Override
    public final void _clear() {
        super._clear();
        // Keeps a cleared passcode from leaving the app locked.
        setAppLocked(false);
    }
}
