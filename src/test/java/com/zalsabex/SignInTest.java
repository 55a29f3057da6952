package com.zalsabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import Auth.C2S.OAuthLogin;
import Auth.C2S.DeleteAccount;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.BoundAccounts$Builder;
import Auth.S2C.DeleteAccountAck$Builder;
import Auth.S2C.ErrorInfo$Builder;
import Auth.S2C.LoginUserInfo;
import TOKEN.S.UserInfo;

import com.facebook.LoginActivity;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.media.AppSessionManager;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.LoginState;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.HashUtil;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTRegistrationActivity;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.boarding.verification.BTAccountVerificationActivity;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.settings.BTSettingActivity;
import com.zalsabex.ui.view.tabmenu.BBTabMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/**
 * Log-in by number and password from the boarding screen, the main server on this machine knowing
 * the account and its password: a wrong password is refused, the right one reaches home; the next
 * start, signed in, goes from the splash to home; log-out ends the process (the test traps its exit),
 * and the start after it shows boarding.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String ACCOUNT = "6581234567";

    /** The log-in screen opened from the boarding screen, Singapore picked from the country list. */
    private static ActivityController<?> logInScreen() {
        ActivityController<BTBoardingActivity> boarding = Robolectric.buildActivity(BTBoardingActivity.class).setup();
        TestMainServer.asOnAPhone();
        boarding.get().findViewById(R.id.login_button).performClick();
        ActivityController<?> loginScreen = StartTest.open(boarding, BTRegistrationActivity.class);
        Activity login = loginScreen.get();
        login.findViewById(R.id.choose_country).performClick();
        Intent pick = Shadows.shadowOf(login).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(BTRegistrationAreaCodeActivity.class, pick).setup().get();
        ListView countries = StartTest.find(picker.getWindow().getDecorView(), ListView.class);
        String singapore = new Locale("", "SG").getDisplayCountry(LanguageUtils.getLocale());
        int row = 0;
        while (!singapore.equals(String.valueOf(StartTest.find(countries.getAdapter().getView(row, null, countries),
                TextView.class).getText()))) {
            row++;
        }
        countries.performItemClick(countries.getAdapter().getView(row, null, countries), row, row);
        Shadows.shadowOf(login).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        return loginScreen;
    }

    @Test
    public void logInByPasswordThenStartSignedInThenLogOut() throws Exception {
        ActivityController<?> loginScreen = logInScreen();
        Activity login = loginScreen.get();
        TestMainServer server = new TestMainServer();

        ((TextView) login.findViewById(R.id.bt_edit_phone_number_field)).setText("8123 4567");
        ((TextView) login.findViewById(R.id.bt_edit_password_field)).setText("wrong1");
        login.findViewById(R.id.continueBtn).performClick();
        OAuthLogin first = next(server);
        assertEquals(ACCOUNT, new Wire().parseFrom(first.OAuthInfo.toByteArray(), OAuthRawInfo.class).Account);
        // the server keeps the digest of "secret1": the one sent is not it
        assertEquals(digest("wrong1"), new String(first.Password.toByteArray(), "UTF-8"));
        server.send(32, new ErrorInfo$Builder().Type(3).build());
        assertTrue(TestMainServer.await(() -> ShadowToast.showedToast(login.getString(R.string.alert_error_incorrect_password))));
        assertTrue("still on the log-in screen", !login.isFinishing() && !LoginState.getInstance().isLoggedIn());

        ((TextView) login.findViewById(R.id.bt_edit_password_field)).setText("secret1");
        login.findViewById(R.id.continueBtn).performClick();
        OAuthLogin second = next(server);
        assertEquals(digest("secret1"), new String(second.Password.toByteArray(), "UTF-8"));
        server.send(2, new LoginUserInfo.Builder().ServerTime((int) (System.currentTimeMillis() / 1000)).MyInfo(
                new UserInfo.Builder().UserId(6002).Name(ACCOUNT).NickName("Bob").Icon(0L).HasPassword(true).build()).build());
        assertTrue("logged in", TestMainServer.await(() -> login.isFinishing()));
        ActivityController<?> contacts = StartTest.open(loginScreen, BTRegistrationImportContactActivity.class);
        contacts.get().findViewById(R.id.later_btn).performClick();
        StartTest.open(contacts, BTHomeMenuActivity.class);
        assertEquals("Bob", MyUserInfoManager.getInstance().getNickname2());
        assertTrue(LoginState.getInstance().isLoggedIn());
        server.close();

        // the app ends as the program ends it; the next start goes on the stored session from the splash to home
        AppSessionManager.terminate();
        server = new TestMainServer();
        Activity splash = Robolectric.buildActivity(BTSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertTrue("the splash hands on to home", TestMainServer.await(() -> home(splash) != null));
        assertEquals(BTHomeMenuActivity.class.getName(), home(splash).getComponent().getClassName());

        // the stored session logs in again, and the server answers it
        assertEquals(ACCOUNT, new Wire().parseFrom(next(server).OAuthInfo.toByteArray(), OAuthRawInfo.class).Account);
        server.send(2, new LoginUserInfo.Builder().ServerTime((int) (System.currentTimeMillis() / 1000)).MyInfo(
                new UserInfo.Builder().UserId(6002).Name(ACCOUNT).NickName("Bob").Icon(0L).HasPassword(true).build()).build());
        assertTrue(TestMainServer.await(() -> LoginState.getInstance().isLoggedIn()));

        // log-out from the Me tab's settings: the program ends its process, and the next start shows boarding
        Activity home = Robolectric.buildActivity(BTHomeMenuActivity.class, home(splash)).setup().get();
        StartTest.find(home.getWindow().getDecorView(), BBTabMenu.class).findViewWithTag(Integer.valueOf(5)).performClick();
        home.findViewById(R.id.setting_general).performClick();
        Activity settings = Robolectric.buildActivity(BTSettingActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.logout_btn).performClick();
        View confirm = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        confirm.findViewById(R.id.confirm_btn).performClick();
        SecurityManager kept = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the process ends");
            }
        });
        try {
            ShadowLooper.idleMainLooper();
            fail("log-out ends the process");
        } catch (SecurityException ended) {
            // the program's exit
        } finally {
            System.setSecurityManager(kept);
        }
        server.close();
        Activity again = Robolectric.buildActivity(BTSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(BTBoardingActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLogInTheServerAsksToVerifyOffersFacebookOrANewAccount() throws Exception {
        ActivityController<?> loginScreen = logInScreen();
        Activity login = loginScreen.get();
        TestMainServer server = new TestMainServer();
        ((TextView) login.findViewById(R.id.bt_edit_phone_number_field)).setText("8123 4567");
        ((TextView) login.findViewById(R.id.bt_edit_password_field)).setText("secret1");
        login.findViewById(R.id.continueBtn).performClick();
        next(server);
        // error 14: the account is bound to one Facebook account, which has to verify the log-in
        OAuthRawInfo facebook = new OAuthRawInfo.Builder().Provider("facebook").Account("fb77").build();
        server.send(32, new ErrorInfo$Builder().Type(14).Reason("fb77").Data(ByteString.of(new BoundAccounts$Builder()
                .accounts(Collections.singletonList(facebook)).build().toByteArray())).build());
        assertTrue(TestMainServer.await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        Activity verify = StartTest.open(loginScreen, BTAccountVerificationActivity.class).get();
        assertEquals(login.getString(R.string.bt_login_facebook_verify),
                ((Button) verify.findViewById(R.id.verify_button)).getText().toString());
        assertEquals(login.getString(R.string.bt_register_as_new),
                ((Button) verify.findViewById(R.id.register_new)).getText().toString());

        // verifying opens Facebook's log-in
        verify.findViewById(R.id.verify_button).performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(verify).getNextStartedActivity().getComponent().getClassName());

        // a new account: once warned, the server deletes the bound account and the log-in screen takes a new one
        verify.findViewById(R.id.register_new).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirm_btn).performClick();
        DeleteAccount delete = server.next(12, DeleteAccount.class, 5000);
        assertEquals("fb77", new String(delete.token.toByteArray(), "UTF-8"));
        server.send(9, new DeleteAccountAck$Builder().userid(6002).build());
        assertTrue(TestMainServer.await(() -> verify.isFinishing()));
        assertTrue(Shadows.shadowOf(verify).getResultIntent().getBooleanExtra("_new_account", false));
        server.close();
    }

    private static Intent started;

    private static Intent home(Activity splash) {
        if (started == null) {
            started = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        return started;
    }

    private static OAuthLogin next(TestMainServer server) throws Exception {
        OAuthLogin login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            login = server.next(4, OAuthLogin.class, 100);
        }
        assertNotNull("the login command reaches the server", login);
        return login;
    }

    /** The password's digest as the server keeps it: SHA-256 of the MD5 text. */
    private static String digest(String password) {
        return HashUtil.sha256(HashUtil.md5(password).getBytes());
    }
}
