/*
 * Validates and formats phone numbers with libphonenumber, or through a remote check service.
 * firstValidNumber walks the candidates in order. It returns a JSON object for the first number
 * that parses and is valid against the fallback region, holding e164 (digits without '+'), itn
 * (international form) and isValid. It returns null if no candidate qualifies. validateRemote
 * sends all candidates in one HTTP GET and returns the parsed response. When BuildSwitches.offline
 * is set, validation always passes and both formatters skip parsing.
 */
package com.veltenex.util;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.upload.HttpClient;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneUtil {
	
	private static boolean isValidPhone(String number, String isoCountryCode) {
		// With BuildSwitches.offline set, every number passes without parsing.
		if (BuildSwitches.offline) {
			return true;
		}
		
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(number, isoCountryCode);
        } catch (NumberParseException e) {
            AppLog.logException(e);
        }
        // A parse failure leaves phoneNumber null, so the number counts as invalid rather than
        // throwing.
        return phoneNumber != null && phoneUtil.isValidNumber(phoneNumber);
	}
	
	private static String formatE164(String number, String isoCountryCode) {
	    if (BuildSwitches.offline) {
	        return number;
	    }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // Stays empty when parsing fails, so callers get an empty string, not null.
        String e164 = "";
        try {
            PhoneNumber phoneNumber = phoneUtil.parse(number, isoCountryCode);
            // E164 output begins with '+'; removing it leaves only the country code and national
            // digits.
            e164 = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                .replace("+", "");
        } catch (NumberParseException e) {
            AppLog.logException(e);
        }
        return e164;
	}
	
	private static String formatInternational(String number, String isoCountryCode) {
        if (BuildSwitches.offline) {
            // Offline, nothing is parsed: the input comes back unchanged behind a '+'.
            return "+" + number;
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String itn = "";
        try {
            PhoneNumber phoneNumber = phoneUtil.parse(number, isoCountryCode);
            itn = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            AppLog.logException(e);
        }
        return itn;
	}
	
	public static JSONObject firstValidNumber(ArrayList<String> candidates, String fallbackIsoCountryCode) {
		for (String number : candidates) {
			if (isValidPhone(number, fallbackIsoCountryCode)) {
				JSONObject result = null;
				try {
					result = new JSONObject();
					result.put("e164", formatE164(number, fallbackIsoCountryCode));
					result.put("itn", formatInternational(number, fallbackIsoCountryCode));
                    result.put("isValid", true);
					// Returns on the first valid candidate; a JSONException is logged and the loop
					// goes on to the next candidate.
					return result;
				} catch (JSONException e) {
					AppLog.logException(e);
				}
			}
		}
		return null;
	}
	
	public static JSONObject validateRemote(ArrayList<String> candidates, String fallbackIsoCountryCode) throws IOException {
		String url = "";
		try {
			ArrayList<String> encodedCandidates = new ArrayList<String>();
			for (String candidate : candidates) {
				// String.valueOf turns a null candidate into the text "null" instead of throwing.
				encodedCandidates.add(URLEncoder.encode(String.valueOf(candidate), "UTF-8"));
			}
			// Each candidate is encoded before joining, so a comma inside a number is escaped and
			// cannot split the comma-separated list.
			url = AppConfig.phoneCheckUrl + "//service/validate?src=zalsabex&num="
					+ TextUtils.join(",", encodedCandidates) + "&country="
					+ URLEncoder.encode(String.valueOf(fallbackIsoCountryCode), "UTF-8");
			String response = HttpClient.get(url);
			// A null response gives null; an IOException from the request reaches the caller,
			// while JSON and URI errors are logged and give null.
			return response == null ? null: new JSONObject(response);
		} catch (JSONException | URISyntaxException e) {
			AppLog.logException(e);
			return null;
		}
	}
}
