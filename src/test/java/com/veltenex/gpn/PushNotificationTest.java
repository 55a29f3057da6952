package com.veltenex.gpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.data.chat.Router;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.NotificationHelper;
import com.veltenex.media.NotificationPrefs;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.notification.NotificationStyleFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/** A push from the server becomes a notification once the one-second quiet period has passed. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        new AppInitializer(app);
        // as the start (BTApplication) sets them: the notification styles and the chat screen
        NotificationHelper.getInstance().setPrefs(new NotificationStyleFactory());
        Router.getInstance().register("CHAT", BTChatActivity.class);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static void signIn() throws Exception {
        BBMyInfo me = new BBMyInfo();
        me.fromJSON(new JSONObject().put("userId", 7).put("account", "me").toString());
        AccountPrefs.saveMyInfo(me);
        // a saved account is opened offline (its database) before any message is shown
        LoginManager.getInstance().offlineLogin(true);
    }

    @After
    public void tearDown() {
        TcpManager.getInstance().releaseClient();
        NotificationHelper.getInstance().clearStore();
    }

    private static void push(String content, String parameter) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("DATA", new JSONObject().put("content", content).put("parameter", parameter).toString());
        new GPNIntentService().onHandleIntent(intent);
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static CharSequence text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void aPushShowsItsTextAfterAQuietSecond() throws Exception {
        signIn();
        push("Hello from 5", "c/5");
        assertNull("nothing before the quiet second", notifications.getNotification(0));
        waitSeconds(1);
        Notification shown = notifications.getNotification(0);
        assertNotNull(shown);
        assertEquals("Hello from 5", text(shown).toString());
        assertNotNull("sounds by default", shown.sound);
    }

    @Test
    public void aChatSetToSilentNotifiesWithoutSoundOrVibration() throws Exception {
        signIn();
        BBUserChatConfigInfo config = BBUserChatConfigInfo.getDefaultConfig();
        config.notificationMode = BBUserChatConfigInfo.NOTIFICATION_SILENT;
        BBSettingsConfigManager.getInstance().saveUserConfig(6, config);
        push("quiet", "c/6");
        waitSeconds(1);
        Notification shown = notifications.getNotification(0);
        assertEquals("quiet", text(shown).toString());
        assertNull(shown.sound);
        assertNull(shown.vibrate);
    }

    @Test
    public void aSecondMessageFromOneChatStacksIntoTheSameNotification() throws Exception {
        signIn();
        push("first", "c/5");
        push("second", "c/5");
        waitSeconds(1);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getNotification(0);
        assertEquals("second", text(shown).toString());
        assertEquals(2, shown.number);
    }

    @Test
    public void noNotificationOnceTheUserHasTurnedThemOff() throws Exception {
        signIn();
        // as Settings > Notifications keeps the switch once the server has taken it
        NotificationPrefs.getInstance()._setBoolean(NotificationPrefs.keyNotification, false);
        try {
            push("Hello from 5", "c/5");
            push("Hello group", "g/900");
            waitSeconds(2);
            assertEquals(0, notifications.size());
        } finally {
            NotificationPrefs.getInstance()._setBoolean(NotificationPrefs.keyNotification, true);
        }
    }

    @Test
    public void aSecondNoticeLeavesTheFirstNoticesTapOpening() throws Exception {
        signIn();
        push("see what is new", "w/1");
        waitSeconds(1);
        push("a notice", "x/1");
        waitSeconds(1);
        assertEquals(2, notifications.size());
        PendingIntent first = notifications.getNotification(32).contentIntent;
        assertFalse("a tap on the first notice still opens", shadowOf(first).isCanceled());
        first.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppInitializer.getCrashActivity().getName(), opened.getComponent().getClassName());
    }

    @Test
    public void noAccountNoNotification() throws Exception {
        push("Hello", "c/5");
        waitSeconds(2);
        assertEquals(0, notifications.size());
    }
}
