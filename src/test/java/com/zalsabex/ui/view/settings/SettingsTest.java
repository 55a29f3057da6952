package com.zalsabex.ui.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import Auth.C2S.ChangeNotification;
import Auth.C2S.LastSeenSetting;

import com.veltenex.media.NotificationPrefs;
import com.zalsabex.app.mm.R;
import com.zalsabex.session.RequestAckProcessor;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.settings.nightmode.BTSettingNightModeActivity;
import com.zalsabex.ui.view.settings.notification.BTSettingNotificationActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The settings list's rows. Notifications and do-not-disturb: a switch sends the whole notification
 * state to the server and is stored only once the server acknowledges it; a refused change is undone
 * when no acknowledgement comes. Privacy: hiding the last-seen time is sent and kept on the ack; a
 * switch while offline goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsTest {

    /** Opens the settings list and taps the row at the given position; returns the screen it starts. */
    private static Activity openFromSettings(int row, Class<? extends Activity> expected) {
        Activity settings = Robolectric.buildActivity(BTSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) settings.getWindow().getDecorView().findViewWithTag(row).getParent()).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the row opens its screen", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void turningNotificationsOffIsSentAndStoredOnTheServersAck() throws Exception {
        TestMainServer server = TestMainServer.signIn(7, new RequestAckProcessor());
        Activity screen = openFromSettings(2, BTSettingNotificationActivity.class);
        CompoundButton app = (CompoundButton) screen.findViewById(R.id.notification_app);
        assertTrue("notifications start on", app.isChecked());

        app.performClick();
        ChangeNotification sent = server.next(7, ChangeNotification.class, 3000);
        assertNotNull("the change reaches the server", sent);
        assertFalse(sent.Enabled);
        assertFalse("do-not-disturb goes along unchanged", sent.TimeSilence);
        assertTrue("not stored before the ack", NotificationPrefs.getInstance()._getBoolean("notification", true));

        server.ack(sent.RequestId, null);
        assertTrue("stored once acknowledged", TestMainServer.await(
                () -> !NotificationPrefs.getInstance()._getBoolean("notification", true)));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.label_configuration_saved)));
        assertFalse("sound follows the switch", screen.findViewById(R.id.notification_app_sound).isEnabled());
        server.close();
    }

    @Test
    public void aRefusedDoNotDisturbChangeIsNotStoredAndIsUndoneAfterTheTimeout() throws Exception {
        TestMainServer server = TestMainServer.signIn(8, new RequestAckProcessor());
        Activity screen = openFromSettings(3, BTSettingNightModeActivity.class);
        CompoundButton dnd = (CompoundButton) screen.findViewById(R.id.do_not_disturb_cb);
        assertFalse(dnd.isChecked());

        dnd.performClick();
        assertEquals("the time rows show", View.VISIBLE, screen.findViewById(R.id.do_not_disturb_time_area).getVisibility());
        ChangeNotification sent = server.next(7, ChangeNotification.class, 3000);
        assertNotNull(sent);
        assertTrue(sent.TimeSilence);
        assertTrue("app notifications go along unchanged", sent.Enabled);

        server.ack(sent.RequestId, 0x60);
        TestMainServer.await(() -> false);
        assertFalse("a refused change is not stored", NotificationPrefs.getInstance()._getBoolean("donotdisturb", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse("the stored state is shown again", dnd.isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.do_not_disturb_time_area).getVisibility());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.server_no_response)));
        server.close();
    }

    @Test
    public void hidingTheLastSeenTimeIsSentAndKeptOnTheAckAndOfflineASwitchGoesBack() throws Exception {
        TestMainServer server = TestMainServer.signIn(10, new RequestAckProcessor());
        Activity screen = openFromSettings(5, BTSettingPrivacyActivity.class);
        CompoundButton lastSeen = (CompoundButton) screen.findViewById(R.id.switch_last_seen);
        assertFalse(BTSettingPrivacyView.isLastSeenDisabled());

        lastSeen.performClick();
        LastSeenSetting sent = server.next(51, LastSeenSetting.class, 3000);
        assertNotNull("the setting reaches the server", sent);
        assertEquals(1, (int) sent.disable);
        server.ack(sent.RequestId, null);
        assertTrue("kept once acknowledged", TestMainServer.await(BTSettingPrivacyView::isLastSeenDisabled));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.label_configuration_saved)));

        // the connection lost: a switch is not taken
        server.close();
        CompoundButton invisible = (CompoundButton) screen.findViewById(R.id.switch_visible_in_lookaround);
        invisible.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the switch goes back", invisible.isChecked());
        assertFalse(BTSettingPrivacyView.isInvisible());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.hud_error_network)));
    }
}
