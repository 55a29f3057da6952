package com.veltenex.media;

import static org.junit.Assert.assertEquals;

import com.veltenex.app.AppInitializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The language picked in the settings is kept and gives the app its locale; with none picked the phone's decides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLanguageTest {

    private final Locale phone = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(phone);
    }

    @Test
    public void aPickedLanguageIsKeptAndGivesTheLocale() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        for (LanguageSupport language : LanguageSupport.values()) {
            if (language != LanguageSupport.LANG_SUPPORT_UNKNOWN) {
                LanguageUtils.saveLanguage(language);
                assertEquals(language, LanguageUtils.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH));
            }
        }
        LanguageUtils.saveLanguage(LanguageSupport.LANG_SUPPORT_THAI);
        assertEquals(new Locale("th", "TH"), LanguageUtils.getLocale());
    }

    @Test
    public void withNoneThePhoneLanguageIsUsedWhenSupportedElseEnglish() {
        new AppInitializer(RuntimeEnvironment.getApplication());
        LanguageUtils.saveLanguage(LanguageSupport.LANG_SUPPORT_UNKNOWN);
        Locale.setDefault(new Locale("vi", "VN"));
        assertEquals(LanguageSupport.LANG_SUPPORT_VN, LanguageUtils.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH));
        Locale.setDefault(Locale.GERMANY);
        assertEquals(LanguageSupport.LANG_SUPPORT_ENGLISH, LanguageUtils.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH));
    }
}
