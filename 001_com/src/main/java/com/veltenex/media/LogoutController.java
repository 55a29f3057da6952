/*
 * Singleton that ends the user session. logout always clears the passcode, the stored "myinfo"
 * value, the user cache and the session id, then fires the "logout" router queue. The heavier
 * teardown runs only when AppStateManager reports a locked state: unlock, cache resets, disabling
 * reconnect, releasing the TCP client, notifying listeners, closing the user database and stopping
 * the chat head. Listeners are held weakly, and cleared references stay in the list and are
 * skipped.
 */
package com.veltenex.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.Router;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.service.ServiceController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LogoutController {

    /**
     * Volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile LogoutController instance;

    public static LogoutController getInstance() {
        if (instance == null) {
            synchronized (LogoutController.class) {
                if (instance == null) {
                    instance = new LogoutController();
                }
            }
        }
        return instance;
    }

    private LogoutController() {}

    /**
     * Weak references keep registration from holding listeners alive; every access synchronizes on
     * the list itself.
     */
    private final List<WeakReference<LogoutListener>>
            listeners = new ArrayList<WeakReference<LogoutListener>>();

    /** {@link #addListener(LogoutListener)} as the discussion store names it. */
    public final void register(LogoutListener listener) {
        addListener(listener);
    }

    /**
     * No duplicate check, so a listener added twice is called twice.
     */
    public final void addListener(LogoutListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<LogoutListener>(listener));
        }
    }

    public final void logout() {
        PasscodeManager.getInstance().clearPasscode();
        SharedPreferences.Editor privateSettings =
                AppInitializer.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).edit();
        privateSettings.remove("value");
        // Committed synchronously, so the stored value is gone before the queue fires.
        privateSettings.commit();
        MyUserInfoManager.getInstance().resetCache();
        AppConfig.sessionId = 0;
        Router.getInstance().getQueue("logout").fire((Object) null);

        // A call made while not locked performs only the steps above.
        if (AppStateManager.getInstance().isLocked()) {
            AppStateManager.getInstance().unlock();
            UserInfoManager.getInstance();
            UserInfoManager.resetLikeFlag();
            BuddyCache.getInstance();
            BuddyCache.resetBlacklistTime();
            BBSettingsConfigManager.getInstance().logout();
            AppStateManager.getInstance().setReady(false);

            {
                ReconnectBackoff.getInstance().disableReconnect();
                TcpManager.getInstance().releaseClient();
            }

            // notify listeners that are still alive
            synchronized (listeners) {
                for (WeakReference<LogoutListener> ref : listeners) {
                    try {
                        if (ref != null) {
                            LogoutListener listener = ref.get();
                            if (listener != null) {
                                listener.logout();
                            }
                        }
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }
                }
            }

            // Listeners run before the database closes, so they can still use it.
            UserDatabase.getInstance().close();
            ChatHeadHelper.stopChatHead();
        }

    }

    /**
     * Independent of logout: stops the service controller, then restarts the app with false.
     */
    public static void clearServices() {
        ServiceController.getInstance().stop();
        AppInitializer.restartApp(false);
    }

}
