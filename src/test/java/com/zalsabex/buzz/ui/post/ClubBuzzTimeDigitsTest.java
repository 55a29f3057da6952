package com.zalsabex.buzz.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltenex.media.LanguageUtils;
import com.zalsabex.ui.view.TestMainServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Locale;

/**
 * The digits of the club buzz times follow the locale that the program gives its resources
 * (LanguageUtils.getLocale(), which the start puts in the configuration, and the phone's time format
 * follows). With no language picked in the settings, in the debug build that BTApplication runs: a
 * phone in English gets English and its digits; Burmese, with its own digits, is only the fallback
 * for a phone language the program does not support.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubBuzzTimeDigitsTest {

    private final Locale phone = Locale.getDefault();
    private TestMainServer server;

    @Before
    public void signIn() throws Exception {
        server = TestMainServer.signIn(26);
    }

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(phone);
        server.close();
    }

    private static String time() {
        return DateFormat.getTimeInstance(DateFormat.SHORT, LanguageUtils.getLocale()).format(0L);
    }

    private static boolean hasBurmeseDigits(String text) {
        return text.chars().anyMatch(c -> c >= 0x1040 && c <= 0x1049);
    }

    @Test
    public void anEnglishPhoneGetsEnglishDigitsAndAnUnsupportedLanguageTheBurmeseFallback() {
        Locale.setDefault(Locale.US);
        assertEquals(Locale.ENGLISH, LanguageUtils.getLocale());
        assertFalse(time(), hasBurmeseDigits(time()));

        Locale.setDefault(Locale.GERMANY);
        assertEquals(new Locale("my", "MM"), LanguageUtils.getLocale());
        assertTrue(time(), hasBurmeseDigits(time()));
    }
}
