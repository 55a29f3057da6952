/*
 * Keeps popup flags and timestamps in the BaseCacheManager store under the popup_management
 * prefix, as a lazily created singleton, and decides from them whether the profile hint is due.
 */
package com.veltenex.media;

import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.app.BuildSwitches;
import com.veltenex.util.TimeUtils;

public class PopupPrefs extends BaseCacheManager {

    private static PopupPrefs instance = null;

    public static PopupPrefs getInstance() {
        if (instance == null) {
            synchronized (PopupPrefs.class) {
                if (instance == null) {
                    instance = new PopupPrefs();
                }
            }
        }

        return instance;
    }

    private PopupPrefs() {
        super();
        check();
    }

    @Override
    protected String _getPrefix() {
        return "popup_management";
    }

    // ############ PROFILE ############
    public final boolean shouldShowProfileHint() {
        // Two days in seconds (172800), compared against a count of seconds; debug builds use 10
        // seconds instead.
        final int nDay = 60 * 60 * 24 * 2;
        boolean show = false;

        if (_getBoolean("enable_profile_populate", true)
                && _getBoolean("home_view_profile_hint", true)) {
            // A negative stored time is replaced by the current time and the hint is not shown. An
            // unset time reads as 0, so the delta equals the current seconds and the hint shows.
            if (_getInt("home_view_profile_hint_last_show", 0) < 0) {
                _setInt("home_view_profile_hint_last_show", TimeUtils.getCurrentSeconds());
            } else {
                final int delta = TimeUtils.getCurrentSeconds() - _getInt("home_view_profile_hint_last_show", 0);
                if (delta > ((BuildSwitches.debugMode)?10:nDay)) {
                    show = true;
                }
            }
        }

        return show;
    }

    /** Whether a Facebook profile import is running. */
    public final void setImportingFbProfile(boolean importing) {
        _setBoolean("importing_fb_profile", importing);
    }

    public final void hideFacebookHint(boolean hide) {
        // Outside debug mode this stores false for the key; in debug mode nothing is written.
        if (!BuildSwitches.debugMode) {
            _setBoolean("profile_view_facebook_hint", false);
        }
    };
}
