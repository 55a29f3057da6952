package com.zalsabex.ui.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import Auth.C2S.OAuthLogin;
import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;

import com.veltenex.media.LanguageUtils;
import com.zalsabex.StartTest;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.ContentServer;
import com.zalsabex.ui.view.Screen;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTRegistrationActivity;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.zalsabex.ui.view.tabmenu.BBTabMenu;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

/**
 * The screens of a user who logs in, drawn at a phone's size: the contacts import that follows the
 * log-in, the settings list (with the update rows of a build of another channel), account,
 * notifications, privacy, the update offer and the profile. Each control the user taps lies inside
 * the window, once scrolled to as the user scrolls, with a size and a word or a shape.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SettingsScreensTest {

    private static ContentServer cdn;

    @BeforeClass
    public static void contentServer() throws Exception {
        cdn = new ContentServer();
    }

    @AfterClass
    public static void stop() {
        cdn.stop();
    }

    /** Each view is scrolled to as a user scrolls, then shown inside the root with a size and a word or a shape. */
    private static void assertControls(String screen, View root, View... views) {
        Screen.draw(root);
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            String what = screen + " control " + i + (view == null || view.getId() <= 0 ? ""
                    : " " + view.getResources().getResourceEntryName(view.getId()));
            assertNotNull(what + " is there", view);
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            Screen.draw(root);
            Screen.assertShown(what, root, view);
            assertTrue(what + " shows a word or a shape", showsSomething(view));
        }
    }

    /** A text view (a button, a check box) shows its word or hint; another view a shape or a child that shows one. */
    private static boolean showsSomething(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return text.getText().length() > 0 || text.getText().length() == 0 && text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null || view.getBackground() != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).isShown() && showsSomething(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static View[] byId(Activity screen, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = screen.findViewById(ids[i]);
        }
        return views;
    }

    @Test
    public void theContactsImportAndEachSettingsScreenShowTheControlsAUserTapsInsideTheWindow() throws Exception {
        // a build of another channel: its manifest names the channel, and Check update finds a newer version
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo
                .metaData.putString("com.renvemex.ganalytics.channel", "website");
        cdn.answers.put("/client/android/messenger/apk_update_mm.json", new JSONObject().put("app_version", 360)
                .put("app_url", "http://127.0.0.1/app.apk").put("app_name", "zalsabex_v360.apk").put("app_sig", "00")
                .put("file_size", 5000000).toString().getBytes(StandardCharsets.UTF_8));

        // log-in by number and password from boarding; the contacts import follows
        ActivityController<BTBoardingActivity> boarding = Robolectric.buildActivity(BTBoardingActivity.class).setup();
        TestMainServer.asOnAPhone();
        boarding.get().findViewById(R.id.login_button).performClick();
        ActivityController<?> loginScreen = StartTest.open(boarding, BTRegistrationActivity.class);
        Activity login = loginScreen.get();
        login.findViewById(R.id.choose_country).performClick();
        Intent pick = shadowOf(login).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(BTRegistrationAreaCodeActivity.class, pick).setup().get();
        ListView countries = StartTest.find(picker.getWindow().getDecorView(), ListView.class);
        String singapore = new Locale("", "SG").getDisplayCountry(LanguageUtils.getLocale());
        int row = 0;
        while (!singapore.equals(String.valueOf(StartTest.find(countries.getAdapter().getView(row, null, countries),
                TextView.class).getText()))) {
            row++;
        }
        countries.performItemClick(countries.getAdapter().getView(row, null, countries), row, row);
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestMainServer server = new TestMainServer();
        ((TextView) login.findViewById(R.id.bt_edit_phone_number_field)).setText("8123 4567");
        ((TextView) login.findViewById(R.id.bt_edit_password_field)).setText("secret1");
        login.findViewById(R.id.continueBtn).performClick();
        OAuthLogin asked = null;
        for (int i = 0; i < 50 && asked == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            asked = server.next(4, OAuthLogin.class, 100);
        }
        assertNotNull("the login command reaches the server", asked);
        server.send(2, new LoginUserInfo.Builder().ServerTime((int) (System.currentTimeMillis() / 1000)).MyInfo(
                new UserInfo.Builder().UserId(6003).Name("6581234567").Icon(0L).HasPassword(true).build()).build());
        assertTrue("logged in", TestMainServer.await(() -> login.isFinishing()));
        ActivityController<?> contactsScreen = StartTest.open(loginScreen, BTRegistrationImportContactActivity.class);
        Activity contacts = contactsScreen.get();
        assertControls("contacts import", contacts.getWindow().getDecorView(), byId(contacts, R.id.ok_btn, R.id.later_btn));
        contacts.findViewById(R.id.later_btn).performClick();
        ActivityController<?> homeScreen = StartTest.open(contactsScreen, BTHomeMenuActivity.class);
        Activity home = homeScreen.get();

        // Me -> Settings: its rows, the update rows among them, and log-out
        StartTest.find(home.getWindow().getDecorView(), BBTabMenu.class).findViewWithTag(Integer.valueOf(5)).performClick();
        home.findViewById(R.id.setting_general).performClick();
        Activity settings = StartTest.open(homeScreen, BTSettingActivity.class).get();
        View list = settings.getWindow().getDecorView();
        View[] rows = new View[11];
        for (int tag = 0; tag < 10; tag++) {
            rows[tag] = (View) list.findViewWithTag(tag).getParent();
        }
        rows[10] = settings.findViewById(R.id.logout_btn);
        assertControls("settings", list, rows);

        String[] names = {"account", "notifications", "privacy"};
        int[] at = {0, 2, 5};
        int[][] controls = {{R.id.setting_facebook_cell, R.id.setting_zalsabex_password, R.id.contact_container},
                {R.id.notification_app, R.id.notification_app_sound, R.id.notification_app_vibrate,
                        R.id.notification_app_friend_request},
                {R.id.setting_clean_history, R.id.notification_app_contact_import, R.id.notification_app_location_service,
                        R.id.switch_visible_in_lookaround, R.id.switch_last_seen, R.id.txt_black_list, R.id.export_btn}};
        for (int i = 0; i < names.length; i++) {
            rows[at[i]].performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertControls(names[i], screen.getWindow().getDecorView(), byId(screen, controls[i]));
        }

        // Check update offers the newer version: download or not
        rows[7].performClick();
        Dialog[] offer = new Dialog[1];
        assertTrue("the new version is offered", TestMainServer.await(() -> (offer[0] = ShadowDialog.getLatestDialog()) != null
                && offer[0].findViewById(R.id.bt_update_apk_hint) != null));
        assertControls("update offer", offer[0].getWindow().getDecorView(),
                offer[0].findViewById(R.id.bt_download_confirm_btn), offer[0].findViewById(R.id.bt_download_cancel_btn));

        // Me -> the profile's rows
        home.findViewById(R.id.setting_me).performClick();
        Activity profile = StartTest.open(homeScreen, BTSettingProfileActivity.class).get();
        assertControls("profile", profile.getWindow().getDecorView(), byId(profile, R.id.userNameUI, R.id.profile_signature,
                R.id.age_row, R.id.profile_school, R.id.profile_company, R.id.profile_region, R.id.profile_hobbies,
                R.id.profile_relation, R.id.user_setting_qr));
        server.close();
    }
}
