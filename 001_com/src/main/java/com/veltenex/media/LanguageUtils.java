/*
 * Converts the app's language choice between a stored integer code in the "lang" preferences,
 * LanguageSupport values, Locale objects and the device's system locale. getLanguage reads the
 * stored code and, when none is recognized, asks detectLanguage to map the system locale, which
 * pickSupportedLocale has filtered to the supported set. getLocale and getLanguageCode both start
 * from getLanguage, using a Burmese fallback in debug mode and an English one otherwise.
 * resolveLocale adds a country to that language, reading it from the "mylocale" preferences or, on
 * first use, deriving it from the device time zone. The time-zone ID is kept in its own preference
 * file.
 */
package com.veltenex.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class LanguageUtils {
    /**
     * Fallback handed to pickSupportedLocale by getLanguageCode, so that call never gets null
     * back.
     */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

    /**
     * Returns the system default locale only when its string form starts with one of the listed
     * language prefixes, or when it equals zh_TW or zh_CN exactly; otherwise it returns the
     * argument, which may be null. Because the match is on a prefix, "en_GB" and "en_US" both
     * pass, but a Chinese locale such as zh_HK falls through to the default.
     */
    private static Locale pickSupportedLocale(Locale defaultLocale) {
        Locale currentLocale = Locale.getDefault();
        if (currentLocale != null
                && (currentLocale.toString().startsWith("en")
                    || currentLocale.toString().startsWith("th")
                    || currentLocale.toString().startsWith("vi")
                    || currentLocale.toString().startsWith("in")
                    || currentLocale.toString().startsWith("ko")
                    || currentLocale.toString().startsWith("ja")
                    || currentLocale.toString().startsWith("ru")
                    || currentLocale.toString().startsWith("fa")
                    || currentLocale.toString().startsWith("ms")
                    || currentLocale.toString().startsWith("my")
                    || currentLocale.equals(Locale.TRADITIONAL_CHINESE)
                    || currentLocale.equals(Locale.SIMPLIFIED_CHINESE)
                    || currentLocale.toString().startsWith("ph"))) {
            return currentLocale;
        }
        return defaultLocale;
    }

    /**
     * Passing null makes info null when the system locale is unsupported, so the caller's scope is
     * returned unchanged; for example, de_DE with scope ENGLISH gives ENGLISH, while th_TH gives
     * THAI. English returns directly, and every other match overwrites scope. The prefix order
     * must stay consistent with pickSupportedLocale.
     */
    public static LanguageSupport detectLanguage(LanguageSupport scope) {
        Locale info = pickSupportedLocale(null);
        if (info != null) {
            String locale = info.toString();
            if (locale.startsWith("en")) {
                return LanguageSupport.LANG_SUPPORT_ENGLISH;
            } else if (info.equals(Locale.TRADITIONAL_CHINESE)) {
                scope = LanguageSupport.LANG_SUPPORT_TRADITIONAL_CHINESE;
            } else if (info.equals(Locale.SIMPLIFIED_CHINESE)) {
                scope = LanguageSupport.LANG_SUPPORT_SIMPLIFIED_CHINESE;
            } else if (locale.startsWith("th")) {
                scope = LanguageSupport.LANG_SUPPORT_THAI;
            } else if (locale.startsWith("vi")) {
                scope = LanguageSupport.LANG_SUPPORT_VN;
            } else if (locale.startsWith("in")) {
                scope = LanguageSupport.LANG_SUPPORT_BAHASA_INDONESIA;
            } else if (locale.startsWith("ko")) {
                scope = LanguageSupport.LANG_SUPPORT_KOREAN;
            } else if (locale.startsWith("ja")) {
                scope = LanguageSupport.LANG_SUPPORT_JAPANESE;
            } else if (locale.startsWith("ru")) {
                scope = LanguageSupport.LANG_SUPPORT_RUSSIAN;
            } else if (locale.startsWith("fa")) {
                scope = LanguageSupport.LANG_SUPPORT_PERSIAN;
            } else if (locale.startsWith("ms")) {
                scope = LanguageSupport.LANG_SUPPORT_MALAY;
            } else if (locale.startsWith("ph")) {
                scope = LanguageSupport.LANG_SUPPORT_FILIPINO;
            } else if (locale.startsWith("my")) {
                scope = LanguageSupport.LANG_SUPPORT_BURMESE;
            }
        }
        return scope;
    }

    /**
     * A missing key reads as -1, so a user who never picked a language gets UNKNOWN here and is
     * then resolved from the system locale when scope asks for it. Only DEFAULT_UNKNOWN, or any
     * other scope, can let UNKNOWN reach the caller. For example, with nothing stored, a system
     * locale of de_DE and DEFAULT_SYSTEM_OR_ENGLISH, the result is ENGLISH.
     */
    public static LanguageSupport getLanguage(LanguageDefault scope) {
        LanguageSupport language;
        switch (AppInitializer.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE).getInt("lang_code",
                -1)) {
        case -1:
            language = LanguageSupport.LANG_SUPPORT_UNKNOWN;
            break;
        case 0:
            language = LanguageSupport.LANG_SUPPORT_ENGLISH;
            break;
        case 1:
            language = LanguageSupport.LANG_SUPPORT_TRADITIONAL_CHINESE;
            break;
        case 2:
            language = LanguageSupport.LANG_SUPPORT_SIMPLIFIED_CHINESE;
            break;
        case 3:
            language = LanguageSupport.LANG_SUPPORT_THAI;
            break;
        case 4:
            language = LanguageSupport.LANG_SUPPORT_VN;
            break;
        case 5:
            language = LanguageSupport.LANG_SUPPORT_BAHASA_INDONESIA;
            break;
        case 6:
            language = LanguageSupport.LANG_SUPPORT_RUSSIAN;
            break;
        case 7:
            language = LanguageSupport.LANG_SUPPORT_KOREAN;
            break;
        case 8:
            language = LanguageSupport.LANG_SUPPORT_JAPANESE;
            break;
        case 11:
            language = LanguageSupport.LANG_SUPPORT_PERSIAN;
            break;
        case 13:
            language = LanguageSupport.LANG_SUPPORT_MALAY;
            break;
        case 14:
            language = LanguageSupport.LANG_SUPPORT_FILIPINO;
            break;
        case 15:
            language = LanguageSupport.LANG_SUPPORT_BURMESE;
            break;
        // Codes 9, 10 and 12, and any other unlisted value, are treated the same as no stored
        // choice.
        default:
            language = LanguageSupport.LANG_SUPPORT_UNKNOWN;
            break;
        }
        if (language == LanguageSupport.LANG_SUPPORT_UNKNOWN) {
            if (scope == LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH) {
                return detectLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH);
            }
            if (scope == LanguageDefault.DEFAULT_SYSTEM_OR_BURMESE) {
                return detectLanguage(LanguageSupport.LANG_SUPPORT_BURMESE);
            }
        }
        return language;
    }

    /**
     * Writes the same codes that getLanguage decodes, so the two switches must stay paired.
     * UNKNOWN, or any unlisted value, keeps -1, which getLanguage reads as unset, so saving it
     * sends later lookups back to system detection. A null argument throws NullPointerException at
     * the enum switch before anything is written.
     */
    public static void saveLanguage(LanguageSupport lang) {
        SharedPreferences.Editor editor = AppInitializer.getApplication()
                .getSharedPreferences("lang", Context.MODE_PRIVATE)
                .edit();
        int lang_code = -1;
        switch (lang) {
        case LANG_SUPPORT_ENGLISH:
            lang_code = 0;
            break;
        case LANG_SUPPORT_TRADITIONAL_CHINESE:
            lang_code = 1;
            break;
        case LANG_SUPPORT_SIMPLIFIED_CHINESE:
            lang_code = 2;
            break;
        case LANG_SUPPORT_THAI:
            lang_code = 3;
            break;
        case LANG_SUPPORT_VN:
            lang_code = 4;
            break;
        case LANG_SUPPORT_BAHASA_INDONESIA:
            lang_code = 5;
            break;
        case LANG_SUPPORT_RUSSIAN:
            lang_code = 6;
            break;
        case LANG_SUPPORT_KOREAN:
            lang_code = 7;
            break;
        case LANG_SUPPORT_JAPANESE:
            lang_code = 8;
            break;
        case LANG_SUPPORT_PERSIAN:
            lang_code = 11;
            break;
        case LANG_SUPPORT_MALAY:
            lang_code = 13;
            break;
        case LANG_SUPPORT_FILIPINO:
            lang_code = 14;
            break;
        case LANG_SUPPORT_BURMESE:
            lang_code = 15;
            break;
        }
        editor.putInt("lang_code", lang_code);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * With no language stored, the system language is used when supported; else debug builds
     * fall back to Burmese, and other builds to English.
     */
    public static Locale getLocale() {
        // The fallback choice only matters when no code is stored; a stored code always wins.
        LanguageSupport lang = getLanguage(AppConfig.debugMode ?
                LanguageDefault.DEFAULT_SYSTEM_OR_BURMESE :
                    LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
        switch (lang) {
        case LANG_SUPPORT_UNKNOWN:
            return pickSupportedLocale(Locale.ENGLISH);
        case LANG_SUPPORT_ENGLISH:
            return Locale.ENGLISH;
        case LANG_SUPPORT_TRADITIONAL_CHINESE:
            // The Chinese constants give zh_TW and zh_CN, which are exactly the values that
            // pickSupportedLocale and detectLanguage compare against.
            return Locale.TRADITIONAL_CHINESE;
        case LANG_SUPPORT_SIMPLIFIED_CHINESE:
            return Locale.SIMPLIFIED_CHINESE;
        case LANG_SUPPORT_THAI:
            return new Locale("th", "TH");
        case LANG_SUPPORT_VN:
            return new Locale("vi", "VN");
        case LANG_SUPPORT_BAHASA_INDONESIA:
            // Java's Locale reports Indonesian as "in", which is why the detection code also
            // checks that prefix.
            return new Locale("in", "ID");
        case LANG_SUPPORT_RUSSIAN:
            return new Locale("ru", "RU");
        case LANG_SUPPORT_KOREAN:
            return Locale.KOREA;
        case LANG_SUPPORT_JAPANESE:
            return Locale.JAPAN;
        case LANG_SUPPORT_PERSIAN:
            return new Locale("fa", "IR");
        case LANG_SUPPORT_MALAY:
            return new Locale("ms", "MY");
        case LANG_SUPPORT_FILIPINO:
            // Uses the same "ph" language prefix that detection matches, so a system locale
            // reported this way round-trips to FILIPINO.
            return new Locale("ph", "PH");
        case LANG_SUPPORT_BURMESE:
            return new Locale("my", "MM");
        default:
            return Locale.ENGLISH;
        }
    }

    /**
     * Returns the same integer codes that saveLanguage stores. For example, with nothing stored
     * and a system locale of ru_RU in a release build, getLanguage yields RUSSIAN and the result
     * is 6. The UNKNOWN branch checks ko and ja before ru, but its values still match
     * saveLanguage.
     */
    public static int getLanguageCode() {
        LanguageSupport lang = getLanguage(AppConfig.debugMode ?
                LanguageDefault.DEFAULT_SYSTEM_OR_BURMESE :
                    LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
        int langIndex;
        switch (lang) {
        case LANG_SUPPORT_UNKNOWN:
            // The result is never null because the fallback is Locale.ENGLISH, whose string starts
            // with "en" and maps to 0.
            Locale systemLocale = pickSupportedLocale(DEFAULT_LOCALE);
            String systemLocaleCode = systemLocale.toString();
            if (systemLocaleCode.startsWith("en")) {
                langIndex = 0;
            } else if (systemLocale.equals(Locale.TRADITIONAL_CHINESE)) {
                langIndex = 1;
            } else if (systemLocale.equals(Locale.SIMPLIFIED_CHINESE)) {
                langIndex = 2;
            } else if (systemLocaleCode.startsWith("th")) {
                langIndex = 3;
            } else if (systemLocaleCode.startsWith("vi")) {
                langIndex = 4;
            } else if (systemLocaleCode.startsWith("in")) {
                langIndex = 5;
            } else if (systemLocaleCode.startsWith("ko")) {
                langIndex = 7;
            } else if (systemLocaleCode.startsWith("ja")) {
                langIndex = 8;
            } else if (systemLocaleCode.startsWith("ru")) {
                langIndex = 6;
            } else if (systemLocaleCode.startsWith("fa")) {
                langIndex = 11;
            } else if (systemLocaleCode.startsWith("ms")) {
                langIndex = 13;
            } else if (systemLocaleCode.startsWith("ph")) {
                langIndex = 14;
            } else if (systemLocaleCode.startsWith("my")) {
                langIndex = 15;
            } else {
                langIndex = 0;
            }
            break;
        case LANG_SUPPORT_ENGLISH:
            langIndex = 0;
            break;
        case LANG_SUPPORT_TRADITIONAL_CHINESE:
            langIndex = 1;
            break;
        case LANG_SUPPORT_SIMPLIFIED_CHINESE:
            langIndex = 2;
            break;
        case LANG_SUPPORT_THAI:
            langIndex = 3;
            break;
        case LANG_SUPPORT_VN:
            langIndex = 4;
            break;
        case LANG_SUPPORT_BAHASA_INDONESIA:
            langIndex = 5;
            break;
        case LANG_SUPPORT_RUSSIAN:
            langIndex = 6;
            break;
        case LANG_SUPPORT_KOREAN:
            langIndex = 7;
            break;
        case LANG_SUPPORT_JAPANESE:
            langIndex = 8;
            break;
        case LANG_SUPPORT_PERSIAN:
            langIndex = 11;
            break;
        case LANG_SUPPORT_MALAY:
            langIndex = 13;
            break;
        case LANG_SUPPORT_FILIPINO:
            langIndex = 14;
            break;
        case LANG_SUPPORT_BURMESE:
            langIndex = 15;
            break;
        default:
            langIndex = 0;
            break;
        }
        return langIndex;
    }

    /**
     * Only the country part is stored. A locale without a country, such as Locale.ENGLISH, stores
     * "", and resolveLocale treats that as unset, so derivation runs again on its next call.
     */
    public static void saveCountry(Locale locale) {
        SharedPreferences pref = AppInitializer.getApplication().getSharedPreferences("mylocale", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("country", locale.getCountry());
        editor.commit();
    }

    /**
     * A stored country is reused. Otherwise the time-zone ID is lower-cased and split on "/", and
     * only two-part IDs are looked up. For example, "Asia/Bangkok" becomes ["asia","bangkok"], so
     * the regions map keys must be lower-case city names. IDs such as "UTC", or three-part IDs,
     * skip the lookup and store getLocale's own country instead.
     */
    public static Locale resolveLocale() {
        SharedPreferences pref = AppInitializer.getApplication().getSharedPreferences("mylocale", Context.MODE_PRIVATE);
        String locate_country = pref.getString("country", "");
        Locale result = LanguageUtils.getLocale();
        if (TextUtils.isEmpty(locate_country)) {
            String timezoneId = TimeZone.getDefault().getID().toLowerCase();
            String[] array = timezoneId.split("/");
            if (array.length == 2) {
                String[] allLanguage = PhoneNumberHelper.getInstance().getLanguages();
                HashMap<String, String> allregion = PhoneNumberHelper.getInstance().getRegions();
                for (String locale : allLanguage) {
                    // The key checked is the same on every pass, so the loop only tests whether
                    // the current language is in PhoneNumberHelper's language list, and the first
                    // match is stored and returned.
                    if (result.getLanguage().equals(locale) && allregion.containsKey(array[1])) {
                        result = new Locale(locale, allregion.get(array[1]));
                        LanguageUtils.saveCountry(result);
                        return result;
                    }
                }
            }
            LanguageUtils.saveCountry(result);
        } else {
            // The language still follows the current getLocale, so switching language keeps the
            // remembered country.
            result = new Locale(result.getLanguage(), locate_country);
        }
        return result;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * getTimezone sees the new value right away.
     */
    public static void saveTimezone(String timezone) {
        SharedPreferences pref = AppInitializer.getApplication().getSharedPreferences("timezone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("timezone_code", timezone);
        editor.apply();
    }

    public static String getTimezone() {
        SharedPreferences pref = AppInitializer.getApplication().getSharedPreferences("timezone", Context.MODE_PRIVATE);
        // When nothing is saved, the device's current time-zone ID is returned but not stored.
        return pref.getString("timezone_code", TimeZone.getDefault().getID());
    }
}
