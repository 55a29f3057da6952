/*
 * Parses and formats phone numbers with libphonenumber, and maps a number's leading digits to a
 * calling code or a region through one fixed prefix table. The static methods use only that table.
 * The singleton caches lists read from resources: it rebuilds the country list when a different
 * locale is requested, and builds the regions map and the languages array once. getCountryCode
 * computes a code only while BlockManager's mode is -1 and then stores it there, and in debug mode
 * getRegionCode resolves one region and reuses it.
 */
package com.veltenex.media;

import com.zalsabex.IdRes;
import com.veltenex.app.BuildSwitches;
import com.veltenex.model.PhoneRegion;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * Utility class for phone number parsing
 */
public class PhoneNumberHelper {
    private static volatile PhoneNumberHelper instance;

    /**
     * Cached for the locale held in the locale field; loadCountries replaces both together.
     */
    private ArrayList<PhoneRegion> countries;
    private HashMap<String, String> regions;
    private String[] languages;
    private Locale locale;

    private String cachedRegion = null;

    private PhoneNumberHelper(){

    }

    public static PhoneNumberHelper getInstance() {
        if (instance == null) {
            synchronized (PhoneNumberHelper.class) {
                if (instance == null) {
                    instance = new PhoneNumberHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Entries look like CODE:Name, and the code's display name in the given locale is used. The
     * text after the colon is used only if building that name throws. A null locale becomes the
     * default locale.
     */
    private void loadCountries(Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }

        this.locale = locale;
        countries = new ArrayList<PhoneRegion>();
        String[] searchpairs = ResourceHelper.getStringArray(IdRes.countries);

        for (String codepair: searchpairs) {
            String[] parts = codepair.split(":");
            try {
                Locale loc = new Locale("", parts[0]);
                countries.add(new PhoneRegion(parts[0], loc.getDisplayCountry(locale)));
            } catch (Exception e){
                countries.add(new PhoneRegion(parts[0], parts[1]));
            }
        }
    }

    public final String[] getLanguages() {
        if (languages == null) {
            languages = ResourceHelper.getStringArray(IdRes.languages);
        }
        return languages;
    }

    /**
     * Each entry needs a colon, or parts[1] throws; a repeated key keeps the value of its last
     * entry.
     */
    public final HashMap<String, String> getRegions() {
        if (regions == null) {
            String[] searchpairs = ResourceHelper.getStringArray(IdRes.regions);

            regions = new HashMap<String, String>();
            for (String codepair: searchpairs) {
                String[] parts = codepair.split(":");
                regions.put(parts[0], parts[1]);
            }
        }
        return regions;
    }

    /**
     * A Thai locale with country TH gives TH, the country name in Thai and calling code 66. A null
     * locale throws inside the try and so gets the fallback.
     */
    public static PhoneRegion getCountryInfo(Locale locale){
        PhoneRegion countyInfo = null;
        try {
            String countryCode = locale.getCountry();
            PhoneNumberUtil pnu = PhoneNumberUtil.getInstance();
            int code = pnu.getCountryCodeForRegion(countryCode);
            countyInfo = new PhoneRegion(countryCode, locale.getDisplayCountry(locale), code);
        } catch (Exception e){
            AppLog.error("Exception encountered: %s", e);
            // fall back to Singapore
            countyInfo = new PhoneRegion("SG", "Singapore", 65);
        }
        return countyInfo;
    }

    /**
     * The added + makes libphonenumber read the leading digits as the calling code, so 6591234567
     * becomes +65 91234567. On a parse failure the input comes back unchanged.
     */
    public static String formatPhoneNumber(String phoneNumber){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String result = phoneNumber;
        try {
            String countryCode = LanguageUtils.resolveLocale().getCountry();
            PhoneNumber numberProto = phoneUtil.parse("+" + phoneNumber, countryCode);
            result = String.format("+%d %d",numberProto.getCountryCode(), numberProto.getNationalNumber());
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * With an empty region, only numbers starting with + parse. +6591234567 formats as +65 9123
     * 4567 and is returned as (+65) 9123 4567. On a parse failure phoneNumber still holds the
     * input, which is returned.
     */
    public static String formatInternational(String phoneNumber){
        try {
            PhoneNumber numberProto = PhoneNumberUtil.getInstance().parse(phoneNumber, "");
            phoneNumber = PhoneNumberUtil.getInstance().format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            int firstSpaceIndex = phoneNumber.indexOf(" ");
            if(firstSpaceIndex == -1){
                // when we can't format
                return phoneNumber;
            }else{
                return  "(" + phoneNumber.substring(0, firstSpaceIndex) + ")"
                        + phoneNumber.substring(firstSpaceIndex);
            }

        } catch (NumberParseException e) {
            AppLog.logException(e);
            return phoneNumber;
        }
    }

    /**
     * A null locale reloads on every call, because the stored default locale never equals null.
     */
    public final ArrayList<PhoneRegion> getCountries(Locale locale) {
        if (countries == null || this.locale == null || !this.locale.equals(locale)) {
            this.loadCountries(locale);
        }
        return countries;
    }

    public final void setCachedRegion(String region) { cachedRegion = region; }

    /**
     * No key is a prefix of another, so a number matches at most one entry and the unordered
     * HashMap scan always gives the same result. New codes must keep it that way.
     */
    private static HashMap<String, String> codeToRegion = new HashMap<String, String>();
    static{
        codeToRegion.put("65", "SG");   // Singapore
        codeToRegion.put("66", "TH");   // Thailand
        codeToRegion.put("886","TW");   // Taiwan
        codeToRegion.put("84", "VN");   // Vietnam
        codeToRegion.put("62", "ID");   // Indonesia
        codeToRegion.put("60", "MY");   // Malaysia
        codeToRegion.put("82", "KR");   // Korea
        codeToRegion.put("81", "JP");   // Japan
        codeToRegion.put("7",  "RU");   // Russia
        codeToRegion.put("63", "PH");   // Philippines
        codeToRegion.put("95", "MM");   // Myanmar
        codeToRegion.put("86", "CN");   // China
        codeToRegion.put("852","HK");   // Hong Kong
        codeToRegion.put("1",  "US");   // the United States
        codeToRegion.put("98",  "IR");   // Iran
        codeToRegion.put("856", "LA"); // Laos
    }

    /**
     * The number is scanned only while the mode is -1: 6591234567 gives 65, and 252 is stored when
     * nothing matches. Otherwise the stored mode is returned and the argument is ignored. A
     * leading + matches no key.
     */
    public static int getCountryCode(String phoneNumber) {
        int countrCode = -1;

        if (BlockManager.getInstance().getMode() == -1) {
            Set<String> codes = codeToRegion.keySet();
            countrCode = -1;

            Iterator<String> iter = codes.iterator();
            while (iter.hasNext()){
                String code = iter.next();
                countrCode = phoneNumber.startsWith(code) ? Integer.parseInt(code) : countrCode;
            }

            if (countrCode == -1) {
                countrCode = 252;
            }

            BlockManager.getInstance().setMode(countrCode);
        } else {
            countrCode = BlockManager.getInstance().getMode();
        }

        return countrCode;
    }

    /**
     * In debug mode both arguments are ignored: the region of BlockManager's account number, or SG
     * when nothing matches, is computed once and cached.
     */
    public final String getRegionCode(String phoneNumber, String seed){
        if (BuildSwitches.debugMode) {
            // in debug mode the region is resolved once and then cached
            if (cachedRegion==null){
                String triggerNumber = BlockManager.getInstance().getAccount();
                cachedRegion = regionForCode(triggerNumber, "SG");
            }
            return cachedRegion;
        } else {
            return regionForCode(phoneNumber, seed);
        }
    }

    /**
     * Returns the region of the prefix the number starts with, e.g. 84... gives VN, or seed when
     * no prefix matches.
     */
    public static String regionForCode(String phoneNumber, String seed){
        Set<String> codes = codeToRegion.keySet();
        Iterator<String> iter = codes.iterator();
        while (iter.hasNext()){
            String code = iter.next();
            if(phoneNumber.startsWith(code)) return PhoneNumberHelper.codeToRegion.get(code);
        }
        return seed;
    }

}
