package com.zalsabex.ui.view.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import Auth.C2S.OAuthLogin;
import Auth.C2S.OAuthRawInfo;
import Auth.S2C.ErrorInfo$Builder;

import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;
import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registration's first step as the boarding screen opens it: the number field keeps only digits,
 * and the continue button is enabled only while a number is entered; Continue checks the number, and
 * a confirmed valid number logs in with it, while a wrong one is refused. A number that the local
 * check refuses is asked of the phone check's server, whose answer decides.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPhoneStepTest {

    private static BTRegistrationActivity openRegistration() {
        BTBoardingActivity boarding = Robolectric.buildActivity(BTBoardingActivity.class).setup().get();
        boarding.startRegistration(false);
        Intent next = Shadows.shadowOf(boarding).getNextStartedActivity();
        assertNotNull("boarding opens registration", next);
        assertEquals(BTRegistrationActivity.class.getName(), next.getComponent().getClassName());

        BTRegistrationActivity registration = Robolectric.buildActivity(BTRegistrationActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return registration;
    }

    /**
     * Runs the main looper until the check (which runs in the background) shows its popup or the
     * invalid-number toast.
     */
    private static PopupWindow awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() || ShadowToast.showedToast("Phone number invalid")) {
                return popup;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void phoneStepKeepsDigitsAndEnablesContinueOnlyWithANumber() {
        BTRegistrationActivity registration = openRegistration();
        assertEquals(2, BTRegistrationActivity.getLoginMode());
        BTRegistrationFirstStepView step = registration.firstStepView;
        assertNotNull("the first step is shown", step);
        assertFalse("nothing entered: continue is off", step.continueButton.isEnabled());

        step.phoneNumberField.setText("+65 abc");
        assertEquals("only the digits are kept", "65", step.getPhoneNumber(false));
        assertEquals(step.countryCode + "65", step.getPhoneNumber(true));
        assertTrue("a number entered: continue is on", step.continueButton.isEnabled());

        step.phoneNumberField.setText("");
        assertFalse("number cleared: continue is off again", step.continueButton.isEnabled());
        assertEquals(step.findViewById(R.id.continueBtn), step.continueButton);
    }

    @Test
    public void aConfirmedNumberLogsInWithItAndThePendingVerificationOpensTheSecondStep() throws Exception {
        BTRegistrationActivity registration = openRegistration();
        BTRegistrationFirstStepView step = registration.firstStepView;
        step.setCountryInfo("Singapore", 65, "SG");
        TestMainServer server = new TestMainServer();
        // the device's id, which a phone holds
        Settings.Secure.putString(registration.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        step.phoneNumberField.setText("9123 4567");
        step.continueButton.performClick();

        PopupWindow confirm = awaitAnswer();
        assertNotNull("a valid number is shown to confirm", confirm);
        View popup = confirm.getContentView();
        assertEquals("+65 9123 4567",
                ((TextView) popup.findViewById(R.id.bt_popup_phone_number_display_field)).getText().toString());
        popup.findViewById(R.id.confirm_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());

        OAuthLogin login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            login = server.next(4, OAuthLogin.class, 100);
        }
        assertNotNull("the login command reaches the server", login);
        OAuthRawInfo raw = new Wire().parseFrom(login.OAuthInfo.toByteArray(), OAuthRawInfo.class);
        assertEquals("6591234567", raw.Account);
        assertEquals("mobile", raw.Provider);
        assertFalse("not yet verified", login.NeedPhoneCall);

        // the server answers that the number waits for its verification code
        server.send(32, new ErrorInfo$Builder().Type(10).build());
        for (int i = 0; i < 50 && registration.secondStepView == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the verification step is shown", registration.secondStepView);
        assertEquals(2, registration.currentStep);
        server.close();
    }

    @Test
    public void aWrongNumberIsRefusedAndNothingIsOffered() throws Exception {
        BTRegistrationFirstStepView step = openRegistration().firstStepView;
        step.setCountryInfo("Singapore", 65, "SG");
        step.phoneNumberField.setText("123");
        step.continueButton.performClick();

        PopupWindow popup = awaitAnswer();
        assertTrue("the number is refused", ShadowToast.showedToast("Phone number invalid"));
        assertTrue("no confirmation is offered", popup == null || !popup.isShowing());
    }

    @Test
    public void aNumberTheLocalCheckRefusesIsSignedUpOrRefusedAsThePhoneCheckAnswers() throws Exception {
        // the phone check (the setting zalsabex.phonecheck): of the candidates it is sent, it confirms the first
        // number in service (8000 1234, newer than the local check's ranges) with its two forms
        List<String> asked = new CopyOnWriteArrayList<String>();
        HttpServer check = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                TestMainServer.port("zalsabex.phonecheck")), 0);
        check.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            asked.add(query);
            String answer = "{\"isValid\":false}";
            for (String number : query.replaceFirst(".*num=([^&]*).*", "$1").split(",")) {
                if (number.equals("6580001234") && query.endsWith("country=SG")) {
                    answer = "{\"isValid\":true,\"e164\":\"6580001234\",\"itn\":\"+65 8000 1234\"}";
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        check.start();
        BTRegistrationActivity registration = openRegistration();
        BTRegistrationFirstStepView step = registration.firstStepView;
        step.setCountryInfo("Singapore", 65, "SG");
        TestMainServer server = new TestMainServer();
        Settings.Secure.putString(registration.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        step.phoneNumberField.setText("7000 1234");
        step.continueButton.performClick();
        assertNull("not in service: refused", awaitAnswer());
        assertTrue(ShadowToast.showedToast("Phone number invalid"));
        assertEquals("src=zalsabex&num=6570001234,70001234&country=SG", asked.get(0));

        ShadowToast.reset();
        step.phoneNumberField.setText("8000 1234");
        step.continueButton.performClick();
        PopupWindow confirm = awaitAnswer();
        assertNotNull("in service: offered to confirm", confirm);
        assertEquals("+65 8000 1234", ((TextView) confirm.getContentView()
                .findViewById(R.id.bt_popup_phone_number_display_field)).getText().toString());
        confirm.getContentView().findViewById(R.id.confirm_btn).performClick();
        OAuthLogin login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            login = server.next(4, OAuthLogin.class, 100);
        }
        assertNotNull("the sign-up logs in with the number", login);
        assertEquals("6580001234", new Wire().parseFrom(login.OAuthInfo.toByteArray(), OAuthRawInfo.class).Account);
        server.close();
        check.stop(0);
    }
}
