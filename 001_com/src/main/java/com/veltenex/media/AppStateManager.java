/*
 * Tracks whether the app is in the foreground, whether it is locked and ready, and keeps the
 * server connection checked as the app moves between foreground and background.
 * setForeground(true) does the resume work once per background period: it measures the time away
 * when a passcode is set, calls onComplete on every listener in tasksByDelay and asks the session
 * manager to check the connection. enterBackground runs only after such a resume and starts a
 * timer whose log line names a 120000 ms self-kill, and killSelf tears down the queues, the TCP
 * link and the cached online state. sendPing and onPingReceived share pingInFlight, guarded by the
 * monitor of pingTimeoutTask, so only one ping waits for its reply at a time.
 */
package com.veltenex.media;

import com.veltenex.app.AppConfig;
import com.veltenex.event.Listener;
import com.veltenex.discussion.ChatMessageQueue;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.loop.NiceTimer;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.chat.SessionManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppStateManager extends BaseCacheManager {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance hands other
     * threads a fully built instance.
     */
    private static volatile AppStateManager instance = null;

    String passcodeReportKey = "pref_passcode_last_report";
    private boolean pingPending = false;
    private long lastPingId = -1;

    private boolean locked = false;
    private boolean foreground = false;
    private boolean ready = false;
    /**
     * Starts true so the first setForeground(true) runs the full resume path; setForeground(true)
     * clears it and enterBackground sets it again, so each background period is entered and left
     * once.
     */
    private boolean freshBackground = true;
    private NiceTimer backgroundTimer;

    /**
     * Reset to 0 on each resume and only read by the log line in killSelf.
     */
    long backgroundDuration = 0;
    private boolean listenerRegistered = false;

    private Listener pingListener = new IdleTimerListener(this);
    private LoadListener idleTimeoutTask = new ForegroundListener(this);
    private LoadListener idlePollTask = new PostLoginTask(this);

    /**
     * Delay-keyed lists of listeners; setForeground calls onComplete on every listener in every
     * list on each resume.
     */
    Map<Long, List<LoadListener>> tasksByDelay;

    private AppStateManager() {
        super();

        // Created before anything else in the constructor so setForeground never iterates a null
        // map.
        tasksByDelay = new HashMap<Long, List<LoadListener>>();

        // 2 minute timer
        scheduleDelayed(idleTimeoutTask, 120000L);
        // 30 second timer
        scheduleDelayed(idlePollTask, 30000L);

        ready = false;

        check();
    }

    public static AppStateManager getInstance() {
        if (instance == null) {
            synchronized(AppStateManager.class) {
                if (instance == null) {
                    instance = new AppStateManager();
                }
            }
        }
        return instance;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void lock() {
        locked = true;
    }

    public final void unlock() {
        locked = false;
    }

    @Override
    protected String _getUserProfileName() {
        return "app_state_manager";
    }

    public final boolean isForeground() {
        return foreground;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }
    /**
     * Read-and-clear: returns the stored inactive duration, passing 50000 as the default, then
     * stores 0 in its place so the same duration is reported once.
     */
    public static Long getElapsedTime() {
    	Long currentTime = InactivityStore.getInstance().getLastInactiveDuration(50000L);
    	InactivityStore.getInstance().recordInactiveDuration(0L); 
    	return currentTime;
    }
    
    public final void setForeground(final boolean foreground) {
        this.foreground = foreground;
        final boolean[] shouldShowChatHead = {false};

        if (foreground) { // switch to foreground
            // Withdraws the PendingRetryTask posted by an earlier background switch, so returning
            // within its 1000 ms delay keeps it from running.
            cancelPendingTask();
            if (freshBackground) {
                if(PasscodeManager.getInstance().isPasscodeSet()) {
                    long currentTime = TimeUtils.getCurrentMillis();
                    // The inactive start was written by the background branch below; leaving at
                    // 10000 ms and returning at 18000 ms gives timeDiff 8000, which is over 5000
                    // and is recorded, while a 3000 ms absence is not recorded but is still passed
                    // to needsUnlock.
                    long lastTime = InactivityStore.getInstance().getInactiveStart(0L);
                    Long timeDiff = currentTime - lastTime;
                    if(timeDiff > 5000L) {
                        InactivityStore.getInstance().recordInactiveDuration(timeDiff);
                    }
                    // The one-element array holds needsUnlock's answer; when it is true the chat
                    // head is not shown further down.
                    shouldShowChatHead[0] = PasscodeManager.getInstance().needsUnlock(timeDiff);
                }
                freshBackground = false;

                AppLog.error("application enter foreground.");

                // Runs on every resume, so each registered listener's onComplete is called again
                // after each background period.
                for (List<LoadListener> list : tasksByDelay.values()) {
                    for (LoadListener task : list) {
                        task.onComplete();
                    }
                }

                AppSessionManager.getInstance().checkConnection();
                backgroundDuration = 0;
            }

            if(ChatHeadHelper.isChatHeadEnabled()) {
                if (!shouldShowChatHead[0])
                    ChatHeadHelper.showChatHeadIfEnabled();
            }

            // ready is false at start and after killSelf, so a resume in either state schedules
            // ForegroundResumeTask 5000 ms later.
            if (!ready) {
                new SingleSchedule().schedule(new ForegroundResumeTask(this), 5000);
            }
        }
        else { // switch to background
            cancelPendingTask();
            if(PasscodeManager.getInstance().isPasscodeSet()) {
                // Saves the current time as the inactive start, carrying over the last inactive
                // duration (default 0), for the next resume to measure against.
                InactivityStore.getInstance().saveInactiveState(TimeUtils.getCurrentMillis(), InactivityStore.getInstance().getLastInactiveDuration(0L));
            }
            pendingRunnable = new PendingRetryTask(this);

            // Set before the PendingRetryTask is posted; that task runs 1000 ms later unless a
            // foreground switch cancels it first.
            ready = true;
            MainThread.getInstance().postDelayed(pendingRunnable, 1000);
        }

        // Runs on both foreground and background switches.
        NotificationHelper.getInstance().clearStore();
    }

    /**
     * Holds the posted PendingRetryTask so cancelPendingTask can withdraw it; null when none is
     * pending.
     */
    Runnable pendingRunnable;
    private void cancelPendingTask() {
        if (pendingRunnable != null) {
            MainThread.getInstance().cancel(pendingRunnable);
            pendingRunnable = null;
        }
    }

    public final boolean isFreshBackground() {
        return freshBackground;
    }

    /**
     * Returns early unless the app is out of the foreground and has resumed since the last call,
     * so repeated calls during one background period do nothing.
     */
    public final void enterBackground() {
        if (foreground || freshBackground) {
            return;
        }

        freshBackground = true;

        // The ping listener is added to the shared timer at most once for the life of the
        // singleton.
        if (!this.listenerRegistered) {
            this.listenerRegistered = true;

            GeneralEvents.getInstance().getNiceTimer().addListener(pingListener);
        }
        // cancelBackgroundTimer leaves backgroundTimer null, so the check below comes down to the
        // process token and a new timer is started on each background entry.
        cancelBackgroundTimer();

        AppLog.error("application enter background << self kill after :%d", Long.valueOf(120000L));
        AppSessionManager.getInstance().onEnterBackground();

        // the remote process never schedules a self kill
        if (this.backgroundTimer == null && !AppConfig.serverToken.equals("com.zalsabex:remote")) {
            backgroundTimer = new NiceTimer();
            backgroundTimer.enable(true);

            // The log line above names 120000 ms as the self-kill delay, the second value passed
            // here.
            backgroundTimer.configure(20000L, 120000L);
            backgroundTimer.start();
            ChatHeadHelper.hideChatHead();
        }
    }

    /**
     * Tears down connection state: the background timer is stopped and cleared first, then
     * reconnect is disabled, the send queues and session listener get onAppTerminate, the TCP link
     * is dropped, buddy online status is reset and low-memory handlers run.
     */
    final void killSelf() {
        if (this.backgroundTimer != null) {
            this.backgroundTimer.stop();
            this.backgroundTimer = null;
        }

        AppLog.error("App suicide to save power.");
        try {
            final AppSessionManager sessionManager = AppSessionManager.getInstance();

            ReconnectBackoff.getInstance().disableReconnect();
            ReconnectBackoff.getInstance().setAutoConnect(true);
            ChatSendQueue.getInstance().onAppTerminate();
            ChatMessageQueue.getInstance().onAppTerminate();
            SessionManager.getInstance().getListener().onAppTerminate();
            TcpManager.getInstance().disconnect();
            BuddyCache.getInstance().resetOnlineStatus();

            SessionState.getInstance().setDiscussionListLoading(false);

            LowMemoryDispatcher.getInstance().onLowMemory();

            // The connection check runs later on the worker thread, using the session manager
            // fetched at the start of the try block.
            WorkerTasks.getInstance().post(new ConnectionCheckRunner(sessionManager));

            // Clearing ready makes the next foreground switch schedule ForegroundResumeTask.
            ready = false;
        } finally {
        }

        AppLog.d("Kill Self at background duration: %d", backgroundDuration);
    }

    final void cancelBackgroundTimer() {
        if (this.backgroundTimer != null) {
            this.backgroundTimer.stop();
            this.backgroundTimer = null;
        }
    }

    public final void resetLock() {
        this.locked = false;
    }

    /**
     * Clears pingInFlight for any reply so a new ping may be sent; the timeout task is cancelled
     * only when the id matches the last sent ping, so a stale reply leaves the current timeout in
     * place.
     */
    public final void onPingReceived(long pingId) {
        AppLog.d("server ping received %d %d", pingId, TimeUtils.getCurrentMillis());
        synchronized (pingTimeoutTask) {
            this.pingInFlight = false;
        }
        if (pingId == lastPingId) {
            pingTimeoutTask.cancelRunnable();
            MainThread.getInstance().cancel(pingTimeoutTask);
        }
    }

    /**
     * Timeout task posted after each ping; its monitor also guards pingInFlight.
     */
    final CancelableRunnable pingTimeoutTask = new SessionStartTask(this);
    boolean pingInFlight = false;
    /**
     * Set to TcpManager's connect time each time a ping is sent.
     */
    int pingSequence = 0;
    /**
     * Sends at most one ping at a time: a call while pingInFlight is true returns at once. The
     * timeout task is enabled, then posted 5000 ms later after a successful send, or immediately
     * if sending fails.
     */
    public final void sendPing() {
        synchronized (pingTimeoutTask) {
            if (pingInFlight) {
                return;
            }
            pingInFlight = true;
        }

        RequestId requestId = new RequestId();
        lastPingId = requestId.getValue();
        AppLog.d("server ping sent %d %d", lastPingId, TimeUtils.getCurrentMillis());

        pingTimeoutTask.enableRunnable();
        pingSequence = TcpManager.getInstance().getConnectTime();
        if (RequestSender.getInstance().sendPingPacket(requestId)) {
            MainThread.getInstance().postDelayed(pingTimeoutTask, 5000);
        } else {
            MainThread.getInstance().post(pingTimeoutTask);
        }

    }

    public final boolean isPingPending() {
        return pingPending;
    }

    public final void setPingPending(boolean pendingPing) {
        pingPending = pendingPing;
    }

    /**
     * Posts a ConversationListenerTask carrying the delay and the listener to the main thread; the
     * constructor uses it for its 120000 ms and 30000 ms listeners.
     */
    public final void scheduleDelayed(LoadListener task, Long time) {
        MainThread.getInstance().post(new ConversationListenerTask(this, time, task));
    }
}
