package com.veltenex.media;

import android.content.Context;
import android.content.pm.PackageManager;

import com.veltenex.app.AppInitializer;
import com.veltenex.data.chat.BaseCacheManager;

/**
 * The screens' own settings and marks (switches, tutorials seen, the sticker page last shown, the
 * app version that last ran), kept for the device rather than for one user.
 */
public final class UiPrefs extends BaseCacheManager {

    private static UiPrefs instance;

    public static synchronized UiPrefs getInstance() {
        if (instance == null) {
            instance = new UiPrefs();
        }
        return instance;
    }

    private UiPrefs() {
    }

    @Override
    protected String _getUserProfileName() {
        return "ui_prefs";
    }

    /** Records that the app of this version code has run; the splash compares it to upgrade data once. */
    public void saveVersion() {
        Context context = AppInitializer.getApplication();
        try {
            _setInt("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // the running package always exists
        }
    }

    public void saveAppVersion() {
        saveVersion();
    }

    public void saveStickerPosition(int position, String packageName) {
        _setInt("sticker_position/" + packageName, position);
    }

    /** Whether the result of the discussion's vote has been seen. */
    public void setDiscussionFlag(boolean read, long discussionId) {
        _setBoolean("discussion_vote/" + discussionId, read);
    }

    public boolean getDiscussionFlag(long discussionId) {
        return _getBoolean("discussion_vote/" + discussionId, false);
    }

    public boolean isWhisperTutorialSeen() {
        return _getBoolean("whisper_tutorial", false);
    }

    /** Marks the whisper tutorial seen (or not); the mark holds at once, whatever now says. */
    public void setWhisperTutorialSeen(boolean seen, boolean now) {
        _setBoolean("whisper_tutorial", seen);
    }

    /** The gender the radar search filters by (0 for all). */
    public int getRadarGender() {
        return _getInt("radar_gender", 0);
    }
}
