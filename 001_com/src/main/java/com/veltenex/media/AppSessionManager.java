/*
 * Singleton that drives the app's foreground and background cycle. start() enables reconnects,
 * sets up push tokens and takes the AppStateManager lock. On the first start it registers the chat
 * listeners; on later starts it restarts the send and message queues. checkConnection() starts
 * timing the active period, reconnects TCP or retries a pending login while the lock is held, and
 * registers the connectivity receiver. onEnterBackground() reports the active time and unregisters
 * that receiver, so it needs a checkConnection() before it. logout() clears the started flag, so
 * the next start() registers the listeners again.
 */
package com.veltenex.media;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.chat2.NetworkEventManager;
import com.veltenex.dailylife.DailyLifeSyncer;
import com.veltenex.discussion.ChatMessageQueue;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.gpn.GcmTokenManager;
import com.veltenex.gpn.GpnManager;
import com.veltenex.service.BBNetworkChangeReceiver;
import com.veltenex.service.BTAppUpdateService;
import com.veltenex.util.AppLog;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.TimeUtils;

public class AppSessionManager implements LogoutListener {
    private BBNetworkChangeReceiver networkReceiver;
    /**
     * True after the first start() and false again after logout(); it picks between registering
     * listeners and restarting queues.
     */
    private boolean started;
    /**
     * Second count when the current active period began, or -1 when no period is being timed.
     */
    private int activeStartSeconds;

    /**
     * Volatile so the double-checked locking in getInstance() never hands out a half-built
     * instance.
     */
    private static volatile AppSessionManager instance;

    public static AppSessionManager getInstance() {
        if (instance == null) {
            synchronized (AppSessionManager.class) {
                if (instance == null) {
                    instance = new AppSessionManager();
                }
            }
        }

        return instance;
    }

    private AppSessionManager() {
        started = false;
        networkReceiver = new BBNetworkChangeReceiver();
        activeStartSeconds = -1;
        // Registering here lets logout() reset the started flag.
        LogoutController.getInstance().addListener(this);
    }

    public final void start() {
        ReconnectBackoff.getInstance().enableReconnect();
        if (AppConfig.pushEnabled) {
            GpnManager.getInstance().start();
            String token = NotificationPrefs.getInstance()._getString("gpns_token", "");
            // A stored token is sent only when it is non-empty.
            if (!TextUtils.isEmpty(token)) {
                RequestSender.getInstance().submitGarenaDeviceToken(token);
            }
        } else {
            GcmTokenManager.getInstance().requestToken();
            GpnManager.getInstance().stop();
        }

        // checkConnection() reconnects only while this lock is held; terminate() releases it.
        AppStateManager.getInstance().lock();
        if (!started) {
            started = true;
            ChatMessageDispatcher.getInstance().registerListeners();
            NetworkEventManager.getInstance().registerNetworkListeners();
            DiscussionChatManager.getInstance().markInitialized();
        } else {
            // The listeners are already registered, so later starts only restart the queues.
            ChatSendQueue.getInstance().restart();
            ChatMessageQueue.getInstance().restart();
            SessionManager.getInstance().getListener().restart();
        }

        DailyLifeSyncer.getInstance().startSync();
    }

    public static void terminate() {
        // With the lock reset, a later checkConnection() logs and skips reconnecting until start()
        // runs again.
        AppStateManager.getInstance().resetLock();

        ChatSendQueue.getInstance().onAppTerminate();
        ChatMessageQueue.getInstance().onAppTerminate();
        SessionManager.getInstance().getListener().onAppTerminate();
        // The TCP link is dropped only after every queue has been told the app is terminating.
        TcpManager.getInstance().disconnect();
    }

    public final void checkConnection() {
        activeStartSeconds = TimeUtils.getCurrentSeconds();

        ReconnectBackoff.getInstance().setAutoConnect(false);
        // Clearing the backoff means a reconnect made here is not held back by earlier failures.
        ReconnectBackoff.getInstance().resetBackoff();
        ReconnectBackoff backoff = ReconnectBackoff.getInstance();

        if (!AppStateManager.getInstance().isLocked()) {
            AppLog.info("tcp-connection - zalsabex not authed when check connection..cancelled.");
        } else {
            backoff.enableReconnect();
            if (!TcpManager.getInstance().isConnected()) {
                AppLog.debug("tcp-connection connection is closed ,we start reconnect.");
                // The pending-login flag is cleared, since connecting again covers the login.
                SessionState.getInstance().setPendingLogin(false);
                TcpManager.getInstance().connect();
            } else if (SessionState.getInstance().isPendingLogin()) {
                SessionState.getInstance().setPendingLogin(false);
                LoginManager.getInstance().login();
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // The receiver is registered on every call, and onEnterBackground() unregisters it.
        AppInitializer.getApplication().registerReceiver(networkReceiver, filter);

        StoragePaths.getInstance().reset();
    }

    public final void onEnterBackground() {
        EventBus2.getInstance().post("on_app_enter_background", (BusEvent) null);

        int duration = TimeUtils.getCurrentSeconds() - activeStartSeconds;
        // For example, started at 1000 and backgrounded at 1090 gives a report of "90". The reset
        // to -1 stops a second background event from reporting again.
        if (duration > 0 && activeStartSeconds != -1) {
            String text = Integer.toString(duration);
            ReportScheduler.sendReport(AppInitializer.getApplication(), text, "active_duration");
            activeStartSeconds = -1;
        }
        // Android throws IllegalArgumentException if the receiver is not registered, so
        // checkConnection() must have run first.
        AppInitializer.getApplication().unregisterReceiver(networkReceiver);

        if (NetworkUtils.isConnected()) {
            BTAppUpdateService.resumeUpdate(AppInitializer.getApplication());
        }

        ContactManager.getInstance().removeExpiredRequests();
    }

    @Override
    public void logout() {
        started = false;
    }
}
