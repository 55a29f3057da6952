package com.zalsabex.ui.view.boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalsabex.app.mm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The registration's first step as the boarding screen opens it: the number field keeps only digits,
 * and the continue button is enabled only while a number is entered.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPhoneStepTest {

    @Test
    public void phoneStepKeepsDigitsAndEnablesContinueOnlyWithANumber() {
        // the sign-in library's app id, which a phone's manifest meta-data supplies
        com.facebook.Settings.setApplicationId("0");
        BTBoardingActivity boarding = Robolectric.buildActivity(BTBoardingActivity.class).setup().get();
        boarding.startRegistration(false);
        Intent next = Shadows.shadowOf(boarding).getNextStartedActivity();
        assertNotNull("boarding opens registration", next);
        assertEquals(BTRegistrationActivity.class.getName(), next.getComponent().getClassName());

        BTRegistrationActivity registration = Robolectric.buildActivity(BTRegistrationActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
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
}
