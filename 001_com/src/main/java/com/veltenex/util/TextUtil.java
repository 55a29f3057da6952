/*
 * String helpers for display text and for a string of semicolon-terminated tokens. formatDuration,
 * formatCount, truncate and abbreviate shorten values for the UI. parseSpans strips $n[...] markup
 * and records where each marked text ends up, and countWidth estimates display columns.
 * extractDefault/buildDefault and extractApp/withAppPath read and write default/<value>; and
 * app/<base64>; tokens. The app tokens use the URL-safe, unpadded Base64 of encodeBase64 and
 * decodeBase64.
 */
package com.veltenex.util;

import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.zalsabex.StringResources;
import com.zalsabex.app.mm.R;
import com.veltenex.media.LanguageSupport;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simple text utilities
 */
public final class TextUtil {

	private static String shortTimeFormat = "%d:%02d";
	private static String longTimeFormat = "%d:%02d:%02d";
    
    /**
     * @param secondsDuration length of the audio clip in second
     * @return formatted string duration in minutes "m:ss" or hours "h:mm:ss" depending on length
     */
    public static String formatDuration(long secondsDuration) {
        String formattedDuration;
        // The quotient must exceed one to reach the hour branch: 7199 s (quotient 1) prints
        // "119:59", while 7200 s prints "2:00:00".
        if (secondsDuration / 3600 > 1) {
            // hours
            long hours = secondsDuration / 3600;
            long minutes = (secondsDuration % 3600)/ 60;
            long seconds = (secondsDuration % 3600) % 60;
            formattedDuration = String.format(longTimeFormat,  hours, minutes, seconds);

        } else {
            // minutes
            long minutes = secondsDuration / 60 ;
            long seconds = secondsDuration % 60;
            formattedDuration = String.format(shortTimeFormat, minutes, seconds);
        }

        return formattedDuration;
    }
    
    public static String getLocationHint() {
    	String msg = "";
    	// Devices at API level JELLY_BEAN_MR2 or later get the high-accuracy hint; older ones get
    	// the more-sources hint.
    	boolean hasBatteryFriendlyOption = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
    	if (hasBatteryFriendlyOption) {
    		msg = ResourceHelper.getString(StringResources.location_enable_high_accuracy);
    	} else {
    		msg = ResourceHelper.getString(StringResources.location_enable_more_sources);
    	}
    	return msg;
    }
    
	/**
	 * Shortens text by taking first 2 characters and last 2 characters
	 * @param text to be shortened
	 * @param charactersShown not used
	 * @return abbreviated text if text length is larger than 4
	 */
	public static String abbreviate(String text, int charactersShown) {
		if (text.length() <= 4 || text.length() <= 4) {
			// can't shorten, return as is
            return text;
		}
		// "abcdefg" becomes "ab...fg"; a five-character input comes back two characters longer
		// than it went in.
		return text.substring(0,2) + "..." + text.substring(text.length() - 2, text.length());
	}	

	public static SpannableString parseSpans(String text, Map<Integer, Pair<Integer, Integer>> spans) {
		spans.clear();
		// Matches a $, one digit, and bracketed text taken lazily up to the first ']'.
		Matcher m = Pattern.compile("\\$(\\d)\\[(.*?)\\]").matcher(text);
		StringBuilder resultString = new StringBuilder();
		int lastEnd = 0;
		int removed = 0;
		while(m.find()) {
			resultString.append(text.substring(lastEnd, m.start()));
			resultString.append(m.group(2));
			lastEnd = m.end();
			// Each marker adds four characters ($, digit, '[' and ']'), so positions move back
			// four per earlier marker. In "a$1[bc]d$2[e]" this gives 1->(1,3) and 2->(4,5) over
			// "abcde".
			Pair<Integer, Integer> span = new Pair<>(m.start() - removed * 4, lastEnd - ++removed * 4);
			// A repeated digit overwrites the earlier span in the map.
			spans.put(Integer.parseInt(m.group(1)), span);
		}
		resultString.append(text.substring(lastEnd));

		return new SpannableString(resultString.toString());
	}

    public static int countWidth(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            final int type = Character.getType(str.charAt(i));
            // combining marks are skipped and
            // are not added to the count
            if (type != Character.NON_SPACING_MARK &&
                type != Character.ENCLOSING_MARK &&
                type != Character.COMBINING_SPACING_MARK)
            {
                // Characters in the CJK Unified Ideographs block count two columns and other kept
                // characters count one, so "a中" counts 3. Counting is per UTF-16 unit, so a
                // surrogate pair counts 2.
                if (Character.UnicodeBlock.of(str.charAt(i)) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
                    count += 2;
                } else {
                    count++;
                }
            }
        }
        return count;
    }
	
	public static String formatCount(Number num) {
		// Below 1000 the number prints as given; 1500 passes 1.5 to the thousand string and
		// 2500000 passes 2.5 to the million string.
		if (num.longValue() < 1000) {
			return String.valueOf(num);
		} else if (num.longValue() < 1000000) {
			return ResourceHelper.getFormattedString(
					StringResources.bt_thousand,
					(double)num.longValue() / 1000);
		}
    	return ResourceHelper.getFormattedString(
    			StringResources.bt_million,
    			(double)num.longValue() / 1000000);
	}
	
	public static String truncate(String originalText) {
        if (originalText.length() > 16) {
            // Text longer than 16 characters becomes 13 characters plus "...", 16 in total; text
            // of exactly 16 is left as is.
            return originalText.substring(0, 13) + "...";
        } else {
            return originalText;
        }
	}
	
	public static String formatVoteCount(int first, int second, int sum) {
		int unit;
		// Counts of 1 or less, including 0, take the singular unit.
		if (first > 1) {
			unit = R.string.label_vote_unit_plural;
		} else {
			unit = R.string.label_vote_unit;
		}
		return String.format("%d %s", first, ResourceHelper.getString(unit));
		
	}
	
	public static String formatLocalized(String text, LanguageSupport language, Object... data) {
		if (language == LanguageSupport.LANG_SUPPORT_UNKNOWN
				|| TextUtils.isEmpty(text)) {
			return "";
		}
		
		// Blank out the last argument for Thai and Japanese
		if (language == LanguageSupport.LANG_SUPPORT_THAI
				|| language == LanguageSupport.LANG_SUPPORT_JAPANESE) {
			// Changes the caller's varargs array in place; with no arguments the index is -1 and
			// this write throws.
			data[data.length - 1] = "";
		}
		return String.format(text, data);
	}
	
	public static boolean isEmpty2(String input) {
		return (input == null || input.length() == 0);
	}

    /**
     * Check if input string is either blank or null
     * @param input the string to be checked
     * @return boolean value indicating whether the string is blank
     */
    public static boolean isBlank(String input) {
        // trim removes only characters at or below a space, so other Unicode whitespace counts as
        // content.
        return input == null ||
                input.trim().isEmpty();
    }

	public static String encodeBase64(String toEncode) {
		// getBytes uses the default charset; the flags give URL-safe output with no '=' padding
		// and no line breaks, which decodeBase64 reads back with the same flags.
		return Base64.encodeToString(toEncode.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
	
	public static String decodeBase64(String toDecode) {
		return new String(Base64.decode(toDecode.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
	}
	
	public static String normalizeUrl(String urlStr) {
		return StringUtils.normalizeUrl(urlStr);
	}
	
	public static String extractDefault(String src) {
		if (src == null) {
			return "";
		}
		if (!src.contains("default/")) {
			return src;
		}
		final int curIdx = src.indexOf("default/");
		// Returns the text between "default/" and the next ';' after it, so "x;default/abc;" gives
		// "abc". With no such ';', indexOf gives -1 and substring throws.
		return src.substring(curIdx + "default/".length(), src.indexOf(";", curIdx));
	}
	
	public static String extractApp(String src) {
		if (TextUtils.isEmpty(src) || !src.contains("app/")) {
			return "";
		}
		final int curIdx = src.indexOf("app/");
		// Decodes the Base64 between "app/" and the next ';', reversing what withAppPath appended.
		return decodeBase64(src.substring(curIdx + "app/".length(), src.indexOf(";", curIdx)));
	}
	
	public static String buildDefault(String originalPath) {
		if (originalPath == null) {
			originalPath = "";
		}
		// The path appears twice: "p" yields "pdefault/p;", and extractDefault on that returns
		// "p".
		return originalPath + "default/" + originalPath + ";";
	}
	
	public static String withAppPath(String relativePath, String originalPath) {
		String appPath = encodeBase64(relativePath);
		
		// An existing app/ token is kept and relativePath is dropped, so only the first call adds
		// one; "a" on an empty path gives "app/YQ;".
		if (TextUtils.isEmpty(originalPath) || !originalPath.contains("app/")) {
			if (originalPath == null) {
				originalPath = "";
			}
			originalPath += "app/" + appPath + ";";
		}
		
		return originalPath;
	}
}
