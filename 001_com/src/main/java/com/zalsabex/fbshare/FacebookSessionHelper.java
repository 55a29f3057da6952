/*
 * Builds Facebook sessions for the app id with a shared SharedPreferences token cache, and answers
 * whether a usable session exists.
 */
package com.zalsabex.fbshare;

import com.zalsabex.facebook.StringResources;
import com.veltenex.app.AppInitializer;
import com.veltenex.util.ResourceHelper;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.SharedPreferencesTokenCachingStrategy;

import java.util.Date;

public final class FacebookSessionHelper {
    /**
     * Created once on first use and reused, so every built session reads and writes the same
     * cached token.
     */
    private static SharedPreferencesTokenCachingStrategy tokenCache;

    public static Session createSession() {
        if (tokenCache == null) {
            tokenCache = new SharedPreferencesTokenCachingStrategy(AppInitializer.getApplication());
        }

        Session.Builder builder = new Session.Builder(AppInitializer.getApplication());
        builder.setApplicationId(ResourceHelper.getString(StringResources.fb_app_id));
        builder.setTokenCachingStrategy(tokenCache);

        return builder.build();
    }

    /**
     * With isActive false, a fresh session loaded from the token cache decides: valid while now is
     * before the cached token's expiration. With isActive true, only the presence of an active
     * session is checked, not its state.
     */
    public static boolean isSessionValid(boolean isActive) {
        if (!isActive) {
            Date today = new Date(System.currentTimeMillis());
            return today.before(createSession().getExpirationDate());
        }
        else {
            return Session.getActiveSession() != null;
        }
    }

    public static SessionState getSessionState() {
        return Session.getActiveSession() == null ? null : Session.getActiveSession().getState();
    }

}
