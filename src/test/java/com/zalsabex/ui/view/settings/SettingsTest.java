package com.zalsabex.ui.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.CompoundButton;

import Auth.C2S.ChangeNotification;
import Auth.C2S.ChangePluginNotification;
import Auth.C2S.LastSeenSetting;
import Auth.S2C.ErrorInfo$Builder;
import AccountBinding.BindRequest;

import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.StoragePaths;
import com.veltenex.service.BTAppUpdateService;
import com.zalsabex.app.mm.R;
import com.zalsabex.session.ErrorHandler;
import com.zalsabex.session.RequestAckProcessor;
import com.zalsabex.ui.view.ContentServer;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.settings.account.BTSettingAccountActivity;
import com.zalsabex.ui.view.settings.account.setphone.BTLinkPhoneNumberActivity;
import com.zalsabex.ui.view.settings.account.setphone.BTPhoneValidateView;
import com.zalsabex.ui.view.settings.debug.BTSettingDebugActivity;
import com.zalsabex.ui.view.settings.nightmode.BTSettingNightModeActivity;
import com.zalsabex.ui.view.settings.notification.BTSettingNotificationActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyView;
import com.zalsabex.ui.view.tabmenu.BBTabMenu;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The settings list's rows. Notifications and do-not-disturb: a switch sends the whole notification
 * state to the server and is stored only once the server acknowledges it; a refused change is undone
 * when no acknowledgement comes. Privacy: hiding the last-seen time is sent and kept on the ack; a
 * switch while offline goes back. Account: a new phone number (in the picked country) is bound,
 * the bound one is refused. Check update (a build of a channel other than Google Play) and the debug
 * screen's app download ask the content server (the setting zalsabex.cdn).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static ContentServer cdn;

    @BeforeClass
    public static void contentServer() throws Exception {
        cdn = new ContentServer();
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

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
    public void turningFriendRequestNotificationsOffIsSentAsOffAndStoredOnTheAck() throws Exception {
        TestMainServer server = TestMainServer.signIn(9, new RequestAckProcessor());
        Activity screen = openFromSettings(2, BTSettingNotificationActivity.class);
        CompoundButton requests = (CompoundButton) screen.findViewById(R.id.notification_app_friend_request);
        assertTrue("friend request notifications start on", requests.isChecked());

        requests.performClick();
        ChangePluginNotification sent = server.next(11, ChangePluginNotification.class, 3000);
        assertNotNull("the change reaches the server", sent);
        assertEquals("nf", sent.Tag);
        assertFalse("they are asked off", sent.Enabled);

        server.ack(sent.RequestId, null);
        assertTrue("stored once acknowledged", TestMainServer.await(
                () -> !NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true)));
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

    /** The first view of this type under root, or null. */
    private static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean showsText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types the number on the set-number step, taps Continue and waits for the check's answer. */
    private static PopupWindow enterNumber(Activity link, String number) throws Exception {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) link.findViewById(R.id.bt_edit_phone_number_field)).setText(number);
        link.findViewById(R.id.continueBtn).performClick();
        TestMainServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void changingThePhoneNumberSendsTheBindAndThePendingCodeOpensTheCodeStepButTheSameNumberIsRefused()
            throws Exception {
        TestMainServer server = TestMainServer.signIn(12, new ErrorHandler());
        MyUserInfoManager.getInstance().setAccount2("6591234567");
        Activity account = openFromSettings(0, BTSettingAccountActivity.class);
        account.findViewById(R.id.contact_container).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(BTLinkPhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        Activity link = Robolectric.buildActivity(BTLinkPhoneNumberActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the bound number is shown",
                ((TextView) link.findViewById(R.id.phone_number)).getText().toString().endsWith("9123 4567"));
        link.findViewById(R.id.button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the country picker's answer
        link.findViewById(R.id.choose_country).performClick();
        Intent picker = shadowOf(link).getNextStartedActivityForResult().intent;
        assertEquals(BTRegistrationAreaCodeActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(link).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("country_name", "Singapore")
                .putExtra("dial_prefix", 65).putExtra("country_code", "SG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Singapore(+65)", ((TextView) link.findViewById(R.id.choose_country)).getText().toString());

        PopupWindow popup = enterNumber(link, "91234567");
        assertTrue("the bound number is refused", popup.isShowing() && showsText(popup.getContentView(),
                link.getString(R.string.hud_bind_same_number_alert)));
        assertNull("nothing is sent", server.next(64, BindRequest.class, 300));

        popup = enterNumber(link, "98765432");
        assertEquals("+65 9876 5432", ((TextView) popup.getContentView()
                .findViewById(R.id.bt_popup_phone_number_display_field)).getText().toString());
        popup.getContentView().findViewById(R.id.confirm_btn).performClick();
        BindRequest bind = server.next(64, BindRequest.class, 3000);
        assertNotNull("the new number's bind reaches the server", bind);
        assertEquals("mobile", bind.account.provider);
        assertEquals("6598765432", bind.account.account);

        // the server answers that a code was sent to the number
        server.send(32, new ErrorInfo$Builder().Type(10).build());
        assertTrue("the code step opens", TestMainServer.await(
                () -> find(link.getWindow().getDecorView(), BTPhoneValidateView.class) != null));
        server.close();
    }

    @Test
    public void checkUpdateOfANonGooglePlayBuildOffersTheNewerVersionThatTheContentServerLists() throws Exception {
        // a build of another channel: its manifest names the channel
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo
                .metaData.putString("com.renvemex.ganalytics.channel", "website");
        cdn.answers.put("/client/android/messenger/apk_update_mm.json", new JSONObject().put("app_version", 360)
                .put("app_url", "http://127.0.0.1/app.apk").put("app_name", "zalsabex_v360.apk").put("app_sig", "00")
                .put("file_size", 5000000).toString().getBytes(StandardCharsets.UTF_8));
        TestMainServer server = TestMainServer.signIn(13);
        Activity settings = Robolectric.buildActivity(BTSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView row = (TextView) settings.getWindow().getDecorView().findViewWithTag(7);
        assertEquals(settings.getString(R.string.label_check_update), row.getText().toString());
        ((View) row.getParent()).performClick();
        TextView[] offer = new TextView[1];
        assertTrue("the new version is offered", TestMainServer.await(() -> ShadowDialog.getLatestDialog() != null
                && (offer[0] = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bt_update_apk_hint)) != null));
        assertEquals(settings.getString(R.string.label_new_version_available_confirm, 5.0f), offer[0].getText().toString());
        server.close();
    }

    @Test
    public void theDebugAppDownloadFetchesThePackageFromTheContentServerAndDropsItUnlessItHasTheCodesMd5() throws Exception {
        cdn.answers.put("/client/android/apk/app_2_0_3_320_google_play.apk",
                "a package of another build".getBytes(StandardCharsets.UTF_8));
        TestMainServer server = TestMainServer.signIn(14);
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class).setup().get();
        find(home.getWindow().getDecorView(), BBTabMenu.class).findViewWithTag(Integer.valueOf(5)).performClick();
        home.findViewById(R.id.setting_debug).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BTSettingDebugActivity.class.getName(), next.getComponent().getClassName());
        Activity debug = Robolectric.buildActivity(BTSettingDebugActivity.class, next).setup().get();
        TextView download = (TextView) debug.findViewById(R.id.bt_init_download);
        assertEquals(debug.getString(R.string.bt_download), download.getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        download.performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BTAppUpdateService.class.getName(), service.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildIntentService(BTAppUpdateService.class, service).create().handleIntent();
        assertTrue(cdn.asked.contains("/client/android/apk/app_2_0_3_320_google_play.apk"));
        // fetched whole, but its md5 is not the code's: the download is dropped and nothing is installed
        assertFalse(new File(StoragePaths.getInstance().getDownloadTmpPath("zalsabex_v320.apk.tmp")).exists());
        assertFalse(new File(StoragePaths.getInstance().getDownloadTmpPath("zalsabex_v320.apk")).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
        server.close();
    }
}
