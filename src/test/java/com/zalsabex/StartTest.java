package com.zalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import Auth.C2S.ChangeNotification;
import Auth.C2S.FillFinishReg;
import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.ErrorInfo$Builder;
import Auth.S2C.LoginUserInfo;
import Auth.S2C.NeedFinishReg$Builder;
import TOKEN.S.UserInfo;

import com.squareup.wire.Wire;
import com.veltenex.media.LanguageUtils;
import com.veltenex.ui.control.Badge;
import com.veltenex.media.LoginState;
import com.veltenex.media.MyUserInfoManager;

import com.veltenex.data.chat.Router;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTRegistrationActivity;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.tabmenu.BBTabMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The program's start, as a phone runs it: the application named by the manifest (BTApplication) is
 * created, then the activity that the launcher resolves for MAIN/LAUNCHER is started and the main looper
 * runs. `mvn -B test -Dtest=StartTest` is the start command. No one is logged in, so boarding shows; a
 * new user signs up by phone there (the country picked from the list, the number, the code, the
 * nickname), the main server on this machine answering each command as the real one, and reaches the
 * home screen, whose six tabs open by a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsBoardingWhenNoOneIsLoggedInAndSignUpByPhoneReachesHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BTApplication);
        // what BTApplication registers on start
        assertEquals(BTChatActivity.class, Router.getInstance().getActivityClass("CHAT"));
        assertEquals(BTHomeMenuActivity.class, Router.getInstance().getActivityClass("BT_HOME_ACTIVITY"));

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launch = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launch, main).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash hands on to the next screen", next);
        assertEquals(BTBoardingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<BTBoardingActivity> boardingScreen = Robolectric.buildActivity(BTBoardingActivity.class, next).setup();
        BTBoardingActivity boarding = boardingScreen.get();

        // sign-up by phone
        TestMainServer.asOnAPhone();
        boarding.findViewById(R.id.startBtn).performClick();
        ActivityController<?> registrationScreen = open(boardingScreen, BTRegistrationActivity.class);
        Activity registration = registrationScreen.get();
        registration.findViewById(R.id.choose_country).performClick();
        Intent pick = Shadows.shadowOf(registration).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(BTRegistrationAreaCodeActivity.class, pick).setup().get();
        ListView countries = find(picker.getWindow().getDecorView(), ListView.class);
        int row = 0;
        // Singapore, named in the program's language
        String singapore = new Locale("", "SG").getDisplayCountry(LanguageUtils.getLocale());
        while (!singapore.equals(String.valueOf(find(countries.getAdapter().getView(row, null, countries),
                TextView.class).getText()))) {
            row++;
        }
        countries.performItemClick(countries.getAdapter().getView(row, null, countries), row, row);
        Shadows.shadowOf(registration).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        // the main server on this machine, where the setting zalsabex.server points, answers as the real one
        TestMainServer server = new TestMainServer();
        ((TextView) registration.findViewById(R.id.bt_edit_phone_number_field)).setText("9123 4567");
        registration.findViewById(R.id.continueBtn).performClick();
        assertTrue(TestMainServer.await(() -> popup() != null));
        popup().getContentView().findViewById(R.id.confirm_btn).performClick();
        OAuthLogin asked = login(server);
        assertEquals("6591234567", raw(asked).Account);
        server.send(32, new ErrorInfo$Builder().Type(10).build());
        assertTrue("the code is asked for", TestMainServer.await(() -> registration.findViewById(R.id.sms_code) != null));

        ((TextView) registration.findViewById(R.id.sms_code)).setText("246810");
        registration.findViewById(R.id.continueBtn).performClick();
        OAuthRawInfo code = raw(login(server));
        assertEquals("6591234567", code.Account);
        assertEquals("246810", new String(code.Content.toByteArray(), "UTF-8"));
        server.send(4, new NeedFinishReg$Builder().UserId(5001).build());
        assertTrue("the profile is asked for", TestMainServer.await(() -> registration.findViewById(R.id.nick_name) != null));

        ((TextView) registration.findViewById(R.id.nick_name)).setText("Alice");
        registration.findViewById(R.id.continueBtn).performClick();
        // no picture chosen: the user goes on without one
        popup().getContentView().findViewById(R.id.cancel_btn).performClick();
        FillFinishReg profile = server.next(5, FillFinishReg.class, 3000);
        assertEquals("Alice", profile.NickName);
        assertEquals(5001, (int) profile.UserId);
        server.send(2, new LoginUserInfo.Builder().ServerTime((int) (System.currentTimeMillis() / 1000)).MyInfo(
                new UserInfo.Builder().UserId(5001).Name("6591234567").NickName("Alice").Icon(0L).build()).build());
        assertTrue("signed in", TestMainServer.await(() -> registration.isFinishing()));
        ActivityController<?> contactsScreen = open(registrationScreen, BTRegistrationImportContactActivity.class);
        Activity contacts = contactsScreen.get();
        // the phone's address book, empty
        RoboCursor book = new RoboCursor();
        book.setColumnNames(Arrays.asList(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER));
        book.setResults(new Object[0][]);
        Shadows.shadowOf(contacts.getContentResolver()).setCursor(ContactsContract.Contacts.CONTENT_URI, book);
        contacts.findViewById(R.id.ok_btn).performClick();
        assertTrue("the local import ends", TestMainServer.await(() -> contacts.isFinishing()));
        Activity home = open(contactsScreen, BTHomeMenuActivity.class).get();
        assertEquals(5001, MyUserInfoManager.getInstance().getUserId());
        assertEquals("Alice", MyUserInfoManager.getInstance().getNickname2());
        assertTrue(LoginState.getInstance().isLoggedIn());

        // each of the six tabs opens by a tap on its item
        BBTabMenu tabs = find(home.getWindow().getDecorView(), BBTabMenu.class);
        for (int tab : new int[] {1, 2, 3, 4, 5, 0}) {
            tabs.findViewWithTag(Integer.valueOf(tab)).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(tab, tabs.getCurrentPosition());
        }
        assertTrue("the Me tab's feature options leave the session logged in", LoginState.getInstance().isLoggedIn());
        assertNotNull("the logged-in session's commands reach the server", server.next(7, ChangeNotification.class, 3000));

        // the chats tab's add menu pops up its titled rows; New chat opens the chat creation
        tabs.findViewWithTag(Integer.valueOf(1)).performClick();
        tabs.findViewWithTag(addAction(tabs)).performClick();
        assertNotNull("the menu pops up", popup());
        View newChat = withText(popup().getContentView(), home.getString(R.string.popover_new_chat));
        assertNotNull("its rows show their titles", newChat);
        newChat.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BTChatCreateActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        server.close();
    }

    private static PopupWindow popup() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static OAuthLogin login(TestMainServer server) throws Exception {
        OAuthLogin login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            login = server.next(4, OAuthLogin.class, 100);
        }
        assertNotNull("the login command reaches the server", login);
        return login;
    }

    private static OAuthRawInfo raw(OAuthLogin login) throws Exception {
        return new Wire().parseFrom(login.OAuthInfo.toByteArray(), OAuthRawInfo.class);
    }

    /** The screen the last one started, as the system starts it: the one before pauses first. */
    public static ActivityController<?> open(ActivityController<?> from, Class<? extends Activity> kind) {
        Intent started = Shadows.shadowOf(from.get()).getNextStartedActivity();
        assertNotNull(kind.getSimpleName() + " is opened", started);
        assertEquals(kind.getName(), started.getComponent().getClassName());
        from.pause();
        ActivityController<?> screen = Robolectric.buildActivity(kind, started).setup();
        from.stop();
        return screen;
    }

    /** The action bar's add action (the program's Badge that draws add_circle_btn). */
    private static Object addAction(View view) {
        if (view.getTag() instanceof Badge && ((Badge) view.getTag()).getDrawable() == R.drawable.add_circle_btn) {
            return view.getTag();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Object found = addAction(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
