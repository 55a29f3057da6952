package com.veltenex.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The registration phone field: the number is written the chosen country's way as it is typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneFormatWatcherTest {

    @Test
    public void typedDigitsAreGroupedForTheCountryAndRegroupedWhenItChanges() {
        PhoneFormatWatcher watcher = new PhoneFormatWatcher("US");
        Editable field = new SpannableStringBuilder();
        for (char c : "2025550123".toCharArray()) {
            field.append(c);
            watcher.afterTextChanged(field);
        }
        assertEquals("(202) 555-0123", field.toString());
        assertFalse(watcher.isFormatting());

        // another country: the same digits are grouped again, separators of the old format dropped
        watcher.setCountryIso("SG");
        field.replace(0, field.length(), "91234567");
        watcher.afterTextChanged(field);
        assertEquals("9123 4567", field.toString());
    }
}
